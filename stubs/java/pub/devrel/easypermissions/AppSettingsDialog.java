/*
 * Stand-in for EasyPermissions 1.x's AppSettingsDialog (only the AndroidX 3.0.0 is served): a dialog
 * that explains why a permanently denied permission is needed and opens the app's system settings
 * (for a result with the request code).
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Builds a dialog on the host's activity that cannot be cancelled. Its positive button opens this
 * app's system settings page for a result with the request code, which is
 * DEFAULT_SETTINGS_REQ_CODE unless setRequestCode changed it. The page is started from the
 * Fragment when the host is one, and from the activity otherwise.
 */
public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Object host;
    private final AlertDialog.Builder builder;
    private final int requestCode;

    private AppSettingsDialog(final Builder b) {
        host = b.host;
        requestCode = b.requestCode;
        final Activity activity = EasyPermissions.getActivity(host);
        builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(b.title)
                .setMessage(b.rationale)
                .setPositiveButton(b.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .setNegativeButton(b.negativeButton, b.negativeListener);
    }

    public void show() {
        builder.show();
    }

    public static class Builder {
        private final Object host;
        private final String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        private DialogInterface.OnClickListener negativeListener;
        private int requestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Object activityOrFragment, String rationale) {
            host = activityOrFragment;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeButton = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
