/*
 * Backs a single-choice list of stream entries, where each row shows a label built from one list
 * string and a radio button. Which row is checked lives in the states map, keyed by the position
 * as a string, not in the recycled views. A click or SetRedioButton clears every entry and marks
 * one. A click also stores the position in Stream_Set_Dlg.m_curIndex and redraws the list.
 */
package cn.com.lanrator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.dialog.Stream_Set_Dlg;

import java.util.ArrayList;
import java.util.HashMap;

public class StreamListAdapter extends BaseAdapter {

    private ArrayList<String> list = new ArrayList<String>();
    private Activity activity = null;
    /**
     * Maps a row position, as a decimal string, to whether that row is checked; a position with no
     * entry counts as unchecked.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    public StreamListAdapter(Activity act, ArrayList<String> l) {
        activity = act;
        list = l;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    /**
     * Clears every existing key, then marks only the given position. It does not redraw, so rows
     * already on screen keep their old check until the list is notified.
     */
    public void SetRedioButton(int position) {
        try {
        	for (String sex : states.keySet()) {
            	states.put(sex, false); 
            }
        	states.put(String.valueOf(position), true);
        } catch (Exception e) {
        	// On any failure above, position 0 is marked checked instead.
        	states.put(String.valueOf(0), true);
		}
    }
    
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        final String str = list.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 通过LayoutInflater将xml文件转变为View类型对象convertView。
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.imm_stream_item, null);
            viewHolder.textView = (TextView) convertView
                    .findViewById(R.id.stream_text_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
        	// The entry is read as a number and compared with two bounds to pick the quality
        	// label. The rest of the text comes from the same index in
        	// ActiveMeeting7Activity.m_StreamIDclsList, so the two lists must line up. For
        	// example, "1080" exceeds 720 and takes imm_super_clear, "480" takes
        	// imm_high_definition, and "352" takes imm_standard_definition.
        	int a=Integer.parseInt(list.get(position));
        	if (a>720) {
        		viewHolder.textView.setText(ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+activity.getString(R.string.imm_super_clear)+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth+"*"+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight+"  "+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth+"kbps)");
			}else if (a>352) {
				viewHolder.textView.setText(ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+activity.getString(R.string.imm_high_definition)+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth+"*"+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight+"  "+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth+"kbps)");
			}else {
				viewHolder.textView.setText(ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+activity.getString(R.string.imm_standard_definition)+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth+"*"+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight+"  "+ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth+"kbps)");
			}
		} catch (Exception e) {
			// A non-numeric entry, or an index missing from m_StreamIDclsList, shows the raw
			// string instead.
			viewHolder.textView.setText(list.get(position));
		}
        viewHolder.rb_state = (RadioButton)convertView.findViewById(R.id.rb_light);
        final RadioButton radio=viewHolder.rb_state;
        // The listener is attached again on every bind, so the captured position always matches
        // the row that the reused view now shows.
        viewHolder.rb_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//重置，确保最多只有一项被选中
            	for (String sex : states.keySet()) {
            	states.put(sex, false); 
            }
            	Stream_Set_Dlg.m_curIndex=position;
        	    states.put(String.valueOf(position), radio.isChecked());
        	    // Redrawing rebinds every visible row from states, which unchecks the buttons
        	    // cleared above.
        	    notifyDataSetChanged();
            }
        });
        boolean res=false;
        try {
        	// Views are reused, so the check must be set from states every time; a position with
        	// no entry is stored as false.
        	if(states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false){
        	    res=false;
        	    states.put(String.valueOf(position), false);
        	}
        	else
        	res = true;
		} catch (Exception e) {
		}
        viewHolder.rb_state.setChecked(res);
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
        RadioButton rb_state;
    }
}
