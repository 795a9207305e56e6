// Stand-in for the UVC camera library's device chooser (com.serenegiant.usb.CameraDialog). No USB
// camera is attached here, so the dialog says so; closing it reports a cancelled choice to the parent.
package com.serenegiant.usb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CameraDialog {

    /** Set by the host while its USB capture is being compressed. */
    public static boolean m_isCompressing = false;

    public interface CameraDialogParent {
        USBMonitor getUSBMonitor();

        void onDialogResult(boolean canceled);
    }

    public static void showDialog(final Activity parent) {
        final CameraDialogParent dialogParent = (CameraDialogParent) parent;
        USBMonitor monitor = dialogParent.getUSBMonitor();
        int count = monitor == null ? 0 : monitor.mDeviceCounts;
        new AlertDialog.Builder(parent)
                .setTitle("USB camera")
                .setMessage(count == 0 ? "No USB camera found" : count + " USB camera(s)")
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogParent.onDialogResult(true);
                    }
                })
                .show();
    }
}
