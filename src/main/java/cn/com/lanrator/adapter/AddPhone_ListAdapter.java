/*
 * Shows a list of phone-number strings, one text row per entry. The rows are read straight from
 * the list given to the constructor, or from the list later passed to SetaddPhone.
 */
package cn.com.lanrator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;

/**
 * 添加联系人适配器
 *
 */
public class AddPhone_ListAdapter  extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> m_AddPhone;
	private LayoutInflater inflater;
	public int m_nSelect = -1;

	public AddPhone_ListAdapter(Activity a,ArrayList<String> addphone) {
		activity = a;
		inflater = LayoutInflater.from(activity);
		m_AddPhone = addphone;
	}
	
	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
	 * refresh the list view afterwards.
	 */
	public void SetaddPhone(ArrayList<String> addphone)
	{
		m_AddPhone = addphone;
	}

	@Override
	public int getCount() {
		return m_AddPhone.size();
	}

	@Override
	public Object getItem(int position) {
		return m_AddPhone.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = inflater.inflate(R.layout.imm_tel_phone_item, null);
		}

		// The text is set on every call, including reused rows, so a recycled view always shows
		// the entry at the current position.
		String tel_phone = m_AddPhone.get(position);
		TextView phone = (TextView) vi.findViewById(R.id.imm_tel_phone_item_id);
		phone.setText(tel_phone);
		return vi;
	}
}
