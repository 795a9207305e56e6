/*
 * Lists documents that move through upload and conversion, where each Document's status decides
 * which row controls are shown: upload, share or delete. Rows store their position as a string
 * tag, and three shared click listeners read it back to act on the list. Upload hands the file to
 * the activity's SetYunDuanZhuanHuan, share hands the local path to ShareFile, and delete removes
 * the local file, drops the room's upload record from the static docUploadJson, saves that JSON to
 * SharedPreferences and removes the row. Visibility also depends on static flags in
 * ActiveMeeting7Activity and UserStatus.
 */
package cn.com.lanrator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;
import com.gallelor.android.dialog.DocumentServerList_Dlg;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentServerListAdapter extends BaseAdapter {
	private List<Document> list;
	/**
	 * Typed as the activity rather than a plain Context because the listeners call its
	 * SetYunDuanZhuanHuan and ShareFile methods.
	 */
	private ActiveMeeting7Activity mContext;

	public DocumentServerListAdapter(ActiveMeeting7Activity context,
			List<Document> list) {
		this.mContext = context;
		this.list = list;
	}

	public List<Document> getList() {
		return list;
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

	/**
	 * Clears and refills the list it already holds rather than replacing the reference, so the
	 * object returned by getList stays the same instance.
	 */
	public void setData(List<Document> list) {
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		Holder holder;

		final Document lv = list.get(arg0);

		if (arg1 == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);

			arg1 = inflater.inflate(
					R.layout.imm_layout_document_server_adapter, null, false);
			holder = new Holder();
			holder.imm_file_name = (TextView) arg1
					.findViewById(R.id.imm_file_name);
			holder.imm_file_upload_status = (TextView) arg1
					.findViewById(R.id.imm_file_upload_status);
			holder.imm_doc_type = (ImageView) arg1
					.findViewById(R.id.imm_doc_type);
			holder.imm_doc_upload_layout = (LinearLayout) arg1
					.findViewById(R.id.imm_doc_upload_layout);
			holder.imm_doc_upload = (ImageView) arg1
					.findViewById(R.id.imm_doc_upload);
			holder.imm_doc_share_layout = (LinearLayout) arg1
					.findViewById(R.id.imm_doc_share_layout);
			holder.imm_doc_share = (ImageView) arg1
					.findViewById(R.id.imm_doc_share);
			holder.imm_doc_delete_layout = (LinearLayout) arg1
					.findViewById(R.id.imm_doc_delete_layout);
			holder.imm_doc_delete = (ImageView) arg1
					.findViewById(R.id.imm_doc_delete);
			arg1.setTag(holder);
		} else {
			holder = (Holder) arg1.getTag();
		}
		holder.imm_file_name.setText(lv.getFileName());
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
		// While an upload is in progress the upload control stops taking clicks; the upload
		// listener also checks this flag.
		if (ActiveMeeting7Activity.m_UpLoadFile) {
			holder.imm_doc_upload_layout.setClickable(false);
		} else {
			holder.imm_doc_upload_layout.setClickable(true);
		}
		// All three optional controls are hidden first so a recycled row does not keep visibility
		// left over from another document; a status not handled below leaves them hidden.
		holder.imm_file_upload_status.setVisibility(View.GONE);
		holder.imm_doc_share_layout.setVisibility(View.GONE);
		holder.imm_doc_upload_layout.setVisibility(View.GONE);

		// Status 0 shows the upload control and the normal delete icon.
		if (lv.getStatus() == 0) {
			holder.imm_doc_upload_layout.setVisibility(View.VISIBLE);
			holder.imm_doc_delete.setImageResource(R.drawable.imm_doc_delete);
			holder.imm_file_upload_status.setVisibility(View.GONE);
		} else if (lv.getStatus() == 1) {
			holder.imm_file_upload_status.setVisibility(View.VISIBLE);
			holder.imm_doc_delete
					.setImageResource(R.drawable.imm_doc_delete_disable);
			holder.imm_file_upload_status.setText(mContext
					.getString(R.string.imm_doc_server_upload_now)
					+ lv.getUpload_percentage() + "%");
		} else if (lv.getStatus() == 2) {
			holder.imm_file_upload_status.setVisibility(View.VISIBLE);
			holder.imm_doc_delete
					.setImageResource(R.drawable.imm_doc_delete_disable);
			if (lv.getUpload_percentage() == 0) {
				holder.imm_file_upload_status.setText(mContext
						.getString(R.string.imm_doc_server_change_now));
			} else {
				holder.imm_file_upload_status.setText(mContext
						.getString(R.string.imm_doc_server_change_now)
						+ lv.getnCurPage() + "/" + lv.getUpload_percentage());
			}
		} else if (lv.getStatus() == 3) {
			// Share appears for a speaker who is not under admin control. It also appears under
			// admin control when a course is running and the user list has no speaker, or outside
			// admin mode when the list has neither a speaker nor an admin.
			if (UserStatus.bSpeaker && !UserStatus.isAdminControl()) {
				holder.imm_doc_share_layout.setVisibility(View.VISIBLE);
			} else if ((UserStatus.isAdminControl() && UserStatus.bRun_course && !ActiveMeeting7Activity.mUserList
					.HaveSpeaker())
					|| (!UserStatus.bAdminMode && !ActiveMeeting7Activity.mUserList
							.HaveSpeakerOrAdmin())) {
				holder.imm_doc_share_layout.setVisibility(View.VISIBLE);
			}
			holder.imm_doc_delete.setImageResource(R.drawable.imm_doc_delete);
		} else if (lv.getStatus() == 4) {
			// Status 4 shows the conversion-failed text and brings the upload control back
			// alongside the normal delete icon.
			holder.imm_file_upload_status.setVisibility(View.VISIBLE);
			holder.imm_doc_upload_layout.setVisibility(View.VISIBLE);
			holder.imm_doc_delete.setImageResource(R.drawable.imm_doc_delete);
			holder.imm_file_upload_status.setText(mContext
					.getString(R.string.imm_doc_server_change_fail));
			holder.imm_doc_delete.setClickable(true);
		}
		// The position is re-tagged on every bind because a recycled view may now stand for a
		// different row; the listeners parse it back with Integer.valueOf.
		holder.imm_doc_share_layout.setTag(
				R.string.imm_TAG_Position,
				String.valueOf(arg0));
		holder.imm_doc_delete.setTag(
				R.string.imm_TAG_Position,
				String.valueOf(arg0));
		holder.imm_doc_upload_layout.setTag(
				R.string.imm_TAG_Position,
				String.valueOf(arg0));
		holder.imm_file_name.setTag(
				R.string.imm_TAG_Position,
				String.valueOf(arg0));
		// Each listener is a single field instance shared by every row, and it tells rows apart
		// only through the position tag.
		holder.imm_doc_share_layout.setOnClickListener(ShareFileClickListener);
		holder.imm_doc_upload_layout
				.setOnClickListener(UpLoadFileClickListener);
		holder.imm_doc_delete.setOnClickListener(deleteFileClickListener);
		return arg1;
	}

	private View.OnClickListener UpLoadFileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks are ignored during an upload even if the control was made clickable before
			// the flag changed.
			if (ActiveMeeting7Activity.m_UpLoadFile) {
				return;
			}
			int nPos = Integer.valueOf((String) v
					.getTag(R.string.imm_TAG_Position));
			final Document lv = list.get(nPos);
			mContext.SetYunDuanZhuanHuan(lv.getFilePath(), lv.getFileName());
		}
	};
	private View.OnClickListener deleteFileClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int nPos = Integer.valueOf((String) v
					.getTag(R.string.imm_TAG_Position));
			final Document lv = list.get(nPos);
			// Delete does nothing while a file is uploading (1) or converting (2), which matches
			// the disabled delete icon shown for those states.
			if (lv.getStatus() == 1 || lv.getStatus() == 2) {
				return;
			}

			File file = new File(lv.getFilePath());
			if (file.exists()) {
				file.delete();
			}
			// docUploadJson holds one object per room id, and each room object is keyed by file
			// path. After removing the entry, the whole JSON is written back as a string under
			// SPDOCINFO.
			if (ActiveMeeting7Activity.docUploadJson
					.has(ActiveMeeting7Activity.m_roomid)) {
				JSONObject obj;
				try {
					obj = ActiveMeeting7Activity.docUploadJson
							.getJSONObject(ActiveMeeting7Activity.m_roomid);
					if (obj.has(lv.getFilePath())) {
						obj.remove(lv.getFilePath());
						SpUtil.setStringSharedPerference(
								ActiveMeeting7Activity.sp,
								DocumentServerList_Dlg.SPDOCINFO,
								ActiveMeeting7Activity.docUploadJson.toString());
					}
				} catch (JSONException e) {
					// A JSON error is only printed, and the row is still removed below.
					e.printStackTrace();
				}
			}

			// Removing by position shifts later rows, and the refresh rebinds them so their
			// position tags match again.
			list.remove(nPos);
			notifyDataSetChanged();
		}
	};

	private View.OnClickListener ShareFileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int nPos = Integer.valueOf((String) v
					.getTag(R.string.imm_TAG_Position));
			final Document lv = list.get(nPos);

			// Only a document with status 3 can be shared; in every other status the click is
			// ignored.
			if (lv.getStatus() != 3) {
				return;
			}
			// Shares the document's local path, not the file path used for upload and delete.
			mContext.ShareFile(lv.getLocalPath());
		}
	};

	class Holder {
		TextView imm_file_name;
		ImageView imm_doc_type;
		TextView imm_file_upload_status;
		ImageView imm_doc_delete;
		ImageView imm_doc_share;
		ImageView imm_doc_upload;
		LinearLayout imm_doc_upload_layout;
		LinearLayout imm_doc_share_layout;
		LinearLayout imm_doc_delete_layout;
	}
}
