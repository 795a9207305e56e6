/*
 * Lists Document items for a search result, each row showing the file name, a checked or unchecked
 * mark and an icon chosen from the file extension. The check mark is read from each Document's own
 * isChecked flag. checkedMap is handed out by reference through getCheckedMap, and nothing in this
 * class adds to it or reads it.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanrator.vo.Document;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSearchAdapter extends BaseAdapter {
	private List<Document> list;
	private Context mContext;
	/**
	 * Keyed by String and created empty with the adapter; callers get the same map instance, so
	 * their changes persist across calls.
	 */
	private Map<String, Document> checkedMap = new HashMap<String, Document>();

	public DocumentSearchAdapter(Context context, List<Document> list) {
		this.mContext = context;
		this.list = list;
	}

	public List<Document> getList() {
		return list;
	}
	
	public Map<String, Document> getCheckedMap() {
		return checkedMap;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		Holder holder;

		final Document lv = list.get(arg0);

		if (arg1 == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);

			arg1 = inflater.inflate(
					R.layout.imm_layout_document_search_adapter, null, false);
			holder = new Holder();
			holder.imm_file_name = (TextView) arg1
					.findViewById(R.id.imm_file_name);
			holder.is_checked = (ImageView) arg1.findViewById(R.id.is_checked);

			holder.imm_doc_type = (ImageView) arg1
					.findViewById(R.id.imm_doc_type);

			// The holder is stored in the tag so later reuse of this view skips the findViewById
			// lookups.
			arg1.setTag(holder);
		} else {
			holder = (Holder) arg1.getTag();
		}
		holder.imm_file_name.setText(lv.getFileName());
		// Both branches set an image, so a recycled row never keeps the mark of the document it
		// showed before.
		if (lv.isChecked()) {
			holder.is_checked.setImageResource(R.drawable.imm_checked);
		} else {
			holder.is_checked.setImageResource(R.drawable.imm_unchecked);
		}
		// The matching is exact and case-sensitive and includes the dot. For example, ".docx" gets
		// the Word icon, but ".DOCX" or "docx" falls through to the picture icon, as does any
		// unlisted type.
		if (lv.getFileType().equals(".doc")
				|| lv.getFileType().equals(".docx")) {
			holder.imm_doc_type.setImageResource(R.drawable.imm_doc_type_word);
		} else if (lv.getFileType().equals(".xls")
				|| lv.getFileType().equals(".xlsx")) {
			holder.imm_doc_type
					.setImageResource(R.drawable.imm_doc_type_excel);
		} else if (lv.getFileType().equals(".ppt")
				|| lv.getFileType().equals(".pptx")) {
			holder.imm_doc_type.setImageResource(R.drawable.imm_doc_type_ppt);
		} else if (lv.getFileType().equals(".pdf")) {
			holder.imm_doc_type.setImageResource(R.drawable.imm_doc_type_pdf);
		} else {
			holder.imm_doc_type.setImageResource(R.drawable.imm_doc_type_pic);
		}
		return arg1;
	}

	class Holder {
		TextView imm_file_name;
		ImageView is_checked;
		ImageView imm_doc_type;
	}
}
