package dalbelia.com.dalbelia.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;

import org.robolectric.shadows.ShadowToast;

/** Helpers of this package's tests. */
final class T {

    private T() {
    }

    /** The next screen the activity started (permission requests skipped), or null. */
    static Intent next(Activity a) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    static String nextName(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }
}
