package dalbelia.com.dalbelia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.utils.SignCheck;
import dalbelia.com.dalbelia.vm.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The start on this machine: no su, the signature differs, so the tips show and MainActivity never starts. */
    @Test
    public void startEndsAtSignatureTips() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips != null && tips.isShowing());
        assertEquals("请前往官方渠道下载正版 app", shadowOf(tips).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // the face SDK's licence check refused the licence id and file that the application handed it
        assertFalse(AppApplication.mIsInitSuccess);
    }

    @Test
    public void signCheckAcceptsOnlyTheGivenCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] cert = "test certificate".getBytes("UTF-8");
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.signatures = new Signature[]{new Signature(cert)};
        shadowOf(app.getPackageManager()).installPackage(info);
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            sha1.append(sha1.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
        }

        assertTrue(new SignCheck(app, sha1.toString()).check());
        assertFalse(new SignCheck(app, "EF:A4:E2:2B:5A:F2:AE:11:EF:F9:06:22:E3:97:00:B4:BD:D6:DF:73").check());
    }
}
