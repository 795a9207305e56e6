/*
 * Shows one row per UserList.VideoShowInfo entry: a check box that mirrors isShowing and a text
 * with the video name. Rows are inflated from imm_list_video_info_item and reused through the
 * Holder kept in the view's tag. Every bind is written to the debug log. The list is kept by
 * reference, so its owner's changes appear once the adapter is told to redraw.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;

import java.util.List;

public class VideoShowInfoAdapter extends BaseAdapter {
    
    private String TAG = VideoShowInfoAdapter.class.getSimpleName();
    
    private List<UserList.VideoShowInfo> mList;
     
    LayoutInflater mLayoutInflater;
     
    private ActiveMeeting7Activity mContext;
     
    public VideoShowInfoAdapter(Context context, List<UserList.VideoShowInfo> mList) {
        super();
        // The context must be an ActiveMeeting7Activity; any other context makes this cast throw
        // ClassCastException.
        this.mContext = (ActiveMeeting7Activity)context;
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new Holder is made on every call but is replaced by the tagged one when a view is
        // reused.
        Holder holder = new Holder();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.imm_list_video_info_item, null);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.imm_item_checkbox);
            holder.textView = (TextView) convertView.findViewById(R.id.imm_item_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.checkbox.setChecked(mList.get(position).isShowing());
        holder.textView.setText(mList.get(position).getVideoName());
        Log.d(TAG, mList.get(position).getVideoName() + " " + mList.get(position).isShowing());
        return convertView;
    }
    
   class Holder{
       CheckBox checkbox;
       TextView textView;
   }

}
