/*
 * Counts down before leaving the meeting. The constructor calls PleaseQuitMeeting on the activity
 * and starts a countdown on a static handler. Each tick lowers ntime, redraws the text and reposts
 * itself one second later. When ntime reaches zero, the dialog closes and the activity's exit1 is
 * called. A newly created dialog first clears any messages still queued on the previous dialog's
 * handler, so only the newest countdown runs.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class Please_quit extends Dialog {

	ActiveMeeting7Activity m_context;
	TextView m_pleasequit;
	/**
	 * Seconds left. Each tick lowers it by one before the text is redrawn.
	 */
	public int ntime = 5;
	String m_pleasequit1 = "";
	String m_pleasequit2 = "";

	/**
	 * Static, so it is shared by every instance. It is set to null once a countdown reaches zero.
	 */
	public static InviteHandler  m_inviteHandler;
	boolean myexit = false;
	public Please_quit(Context context, int theme,String m_pleasequit_a,String m_pleasequit_b,int time) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_pleasequit);
		
		m_pleasequit1 = m_pleasequit_a;
		m_pleasequit2 = m_pleasequit_b;
		myexit = false;
		ntime = time;
		if(time == 3)
		    myexit = true ;
		if(m_inviteHandler != null){
			// Stops an earlier dialog's pending ticks before this dialog replaces the shared
			// handler.
			m_inviteHandler.removeCallbacksAndMessages(null);
		}
		// The no-argument constructor binds the handler to the looper of the thread that builds
		// the dialog.
		m_inviteHandler = new InviteHandler();
		m_pleasequit = (TextView) findViewById(R.id.imm_please_quit_id);
		m_pleasequit.setText(m_context.getString(R.string.imm_please_quit) + time+ m_context.getString(R.string.imm_please_quit1));
		
		m_context.PleaseQuitMeeting();
		// The first tick comes after 10 ms. With time 5 the text shows 4, 3, 2, 1 and 0 about one
		// second apart, so exit1 runs roughly 4 s after creation.
		m_inviteHandler.postDelayed(countdownTask, 10);
	}

	
	Runnable countdownTask = new Runnable() {
		public void run() {
			Message msg = new Message();
			msg.what = 1;
			m_inviteHandler.sendMessage(msg);
		}
	};
	
	public class InviteHandler extends Handler{
		public InviteHandler() {
		}
		public InviteHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if(msg.what == 1){ 
	            
	                ntime--;
	                m_pleasequit.setText(m_pleasequit1+ntime+m_pleasequit2);
	            
	                // Both the dialog's dismiss and exit1 run before the handler would repost, so
	                // no further tick is queued.
	                if(ntime == 0){
	                	m_inviteHandler.removeCallbacks(countdownTask);
	                	dismiss();
	                	m_inviteHandler = null;
	                	
	                		m_context.exit1();
	                         
	                }else{
	                	m_inviteHandler.postDelayed(countdownTask, 1000);
	                }
		
	         
			}
		}
	}
	
	@Override
	public void dismiss() {
		// Removing every callback and message here means dismissing early also cancels the
		// countdown, so exit1 is not reached.
		try {
			if (m_inviteHandler != null) {
				m_inviteHandler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.dismiss();
	}
}
