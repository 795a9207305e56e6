/*
 * Success screen that, when the user returns home, closes the liveness or detect activity named by
 * mDestroyType through AppApplication's registry and then finishes itself.
 */
package dalbelia.com.dalbelia.vm.face;

import android.os.Bundle;
import android.view.View;

import dalbelia.com.dalbelia.AppApplication;

import com.baidu.idl.face.platform.ui.CollectionSuccessActivity;

public class CollectionSuccessExpActivity extends CollectionSuccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReturnHome(View view) {
        super.onReturnHome(view);
        // Only the registered activity whose name matches mDestroyType is destroyed. Any other
        // value closes just this screen.
        if ("FaceLivenessExpActivity".equals(mDestroyType)) {
            AppApplication.destroyActivity("FaceLivenessExpActivity");
        }
        if ("FaceDetectExpActivity".equals(mDestroyType)) {
            AppApplication.destroyActivity("FaceDetectExpActivity");
        }
        finish();
    }

}
