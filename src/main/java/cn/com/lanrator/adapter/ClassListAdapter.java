/*
 * Builds one row per room in ClassList.roomList. Each row shows the room name and a status line
 * made of online and total user counts plus a host-online or host-offline string. Rows are
 * recycled through a MeetingHolder stored in the view tag.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ClassList;
import com.gallelor.android.ActiveMeeting7.R;

/**
 * 
 * 会议列表适配器
 */
public class ClassListAdapter extends BaseAdapter {
	private String TAG = "ClassListAdapter";
	Context mContext;
	ClassList mClassList;
	LayoutInflater mLayoutInflater;

	public ClassListAdapter(Context context, ClassList classList) {
		super();
		this.mContext = context;
		this.mClassList = classList;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The count is read from the live roomList each time, so changes to that list appear after
		// the adapter is refreshed.
		return mClassList.roomList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// A fresh holder is created on every call, but for a recycled view it is replaced by the
		// one already stored in the tag.
		MeetingHolder viewHolder = new MeetingHolder();
		View view;
		if (arg1 == null) {
			view = mLayoutInflater.inflate(
					R.layout.imm_list_meeting_item, null);
			viewHolder.tvRoomName = (TextView) view
					.findViewById(R.id.imm_meeting_name);
			viewHolder.tvStatus = (TextView) view
					.findViewById(R.id.imm_meeting_status);

			view.setTag(viewHolder);
		} else {
			view = arg1;
			viewHolder = (MeetingHolder) view.getTag();
		}
		ClassList.ClassInfo info = mClassList.roomList.get(arg0);
		String string;
		// Any nTOnline above zero picks the host-online text; zero or a negative value picks the
		// offline text.
		if (info.nTOnline > 0) {
			string = mContext.getResources().getString(R.string.imm_m_host_online);
		} else {
			string = mContext.getResources().getString(R.string.imm_m_host_outline);
		}

		viewHolder.tvRoomName.setText(info.roomName);
		// For example, 3 online of 10 total gives "(3/10)" followed by the host status string.
		viewHolder.tvStatus.setText("(" + info.nOnlineUser + "/"
				+ info.nTotalUser + ")" + string);

		return view;
	}

	public static final class MeetingHolder {
		TextView tvRoomName;
		TextView tvStatus;
	}

}
