package cn.com.lanrator.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙耳机状态: m_StcBluetooth is true while a Bluetooth headset is connected (audio then goes over
 * SCO), false once it disconnects or Bluetooth is switched off.
 */
public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {

	public boolean m_StcBluetooth = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
			m_StcBluetooth = state == BluetoothProfile.STATE_CONNECTED;
		} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_OFF) {
				m_StcBluetooth = false;
			}
		}
	}
}
