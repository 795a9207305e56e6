/*
 * Asks whether to join a new meeting. Either choice passes a result code to
 * Login1Activity.m_MeetingListBack when that object is set: 1104 for join and 1105 for decline.
 * Only the join choice also sends message 2012 to the activity's static handler. Both choices
 * close the dialog.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class NewMeetingDialog extends Dialog implements View.OnClickListener
{
	ActiveMeeting7Activity	m_context;
	TextView m_pleasequit;
	Button m_joinnewmeeting;
	Button m_nojoinnewmeeting;
	
	public NewMeetingDialog(Context context, int theme) {
		super(context, theme);
		
		// The constructor casts the context, so the dialog must be created from an
		// ActiveMeeting7Activity.
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_newmeeting);
		m_joinnewmeeting = (Button)findViewById(R.id.joinnewmeeting);
		m_nojoinnewmeeting =(Button)findViewById(R.id.nojoinnewmeeting);
		m_joinnewmeeting.setOnClickListener(this);
		m_nojoinnewmeeting.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.joinnewmeeting)
		{
			if (Login1Activity.m_MeetingListBack != null)
			{
				Login1Activity.m_MeetingListBack.finishMeetingwaittingBack(1104);
			}
			// Sent even when m_MeetingListBack is null, so the activity still gets the join
			// signal.
			ActiveMeeting7Activity.mHandler.sendEmptyMessage(2012);
			dismiss();
		} 
		else if (id == R.id.nojoinnewmeeting) 
		{
			if (Login1Activity.m_MeetingListBack != null)
			{
				Login1Activity.m_MeetingListBack.finishMeetingwaittingBack(1105);
			}
			dismiss();
		} 

	}
		
	


}
