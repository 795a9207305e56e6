/*
 * Compares the app's own signing certificate with an expected fingerprint.
 * getCertificateSHA1Fingerprint hashes the first signature from PackageManager into
 * colon-separated uppercase hex. check matches that against the string given to the constructor.
 * showCheckErrorTips shows a non-cancelable dialog whose only button closes the activity. When to
 * call check, and whether to show the tips, is left to the caller.
 */
package dalbelia.com.dalbelia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名校验：取本应用签名证书的 SHA1（形如 AA:BB:...），与给定值比较
 */
public class SignCheck {

    private final Context context;
    /**
     * Expected fingerprint in the same AA:BB form. It is compared after trimming and without
     * regard to case.
     */
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * 本应用签名证书的 SHA1，取不到时为 null
     */
    public String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // No signatures means no fingerprint, which check treats as a mismatch.
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            // Only the first certificate is hashed; any further signers are not compared.
            Signature signature = info.signatures[0];
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                // Masking with 0xff stops negative bytes from sign-extending: byte -1 becomes 255
                // and prints as FF. A 20-byte SHA-1 therefore yields 59 characters, for example
                // 0A:FF:... .
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e("SignCheck", "no signature", e);
            return null;
        }
    }

    /**
     * 签名一致返回 true
     */
    public boolean check() {
        String cer = getCertificateSHA1Fingerprint();
        // False when either value is missing, so a failed fingerprint lookup counts as a mismatch.
        return realCer != null && cer != null && realCer.trim().equalsIgnoreCase(cer);
    }

    /**
     * 签名不一致的提示
     */
    public void showCheckErrorTips() {
        new AlertDialog.Builder(context)
                .setTitle("警告")
                .setMessage("请前往官方渠道下载正版 app")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only an Activity context is finished; the process keeps running either
                        // way.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .show();
    }
}
