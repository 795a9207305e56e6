/*
 * Switches the speakerphone according to the broadcast's "state" extra: 0 turns it on and 1 turns
 * it off, and the choice is kept in m_speakphoneon; a missing extra or any other value changes
 * nothing.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadsetPlugReceiver extends BroadcastReceiver {

	private static final String TAG = "HeadsetPlugReceiver";
	public boolean m_speakphoneon = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		AudioManager myA = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (intent.hasExtra("state")) {
			int audiopath = intent.getIntExtra("state", 0);
			if (0 == audiopath) {
				// 未插入耳机
				m_speakphoneon = true;
				myA.setSpeakerphoneOn(m_speakphoneon);
			} else if (1 == audiopath) {
				m_speakphoneon = false;
				myA.setSpeakerphoneOn(m_speakphoneon);
			}
		}
	}

}
