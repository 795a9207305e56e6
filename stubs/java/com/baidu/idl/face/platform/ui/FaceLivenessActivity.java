// Stand-in for the Baidu face SDK's liveness screen (com.baidu.idl.face.platform.ui.FaceLivenessActivity).
// The real screen drives the camera and the SDK's detector; neither exists here. This plain screen
// waits for a picture handed to it and then completes the liveness check with that picture:
//  - through the intent: extra EXTRA_IMAGE_PATH = path of an image file (read when the screen resumes);
//  - or through setLivenessImage(String base64) while it is shown.
// With no picture within TIMEOUT_MS it reports DetectRemindCodeTimeout, as the detector does.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    public static final String EXTRA_IMAGE_PATH = "face_stub_image_path";
    public static final long TIMEOUT_MS = 30000;

    protected boolean mIsCompletion = false;
    protected View mViewBg;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!mIsCompletion) {
                onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", null, null, 0);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView hint = new TextView(this);
        hint.setText("请把脸移入框内");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new FrameLayout.LayoutParams(-1, -1));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path != null && !mIsCompletion) {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) break;
                    off += n;
                }
                setLivenessImage(Base64.encodeToString(data, Base64.NO_WRAP));
                return;
            } catch (IOException e) {
                // unreadable picture: wait as if none was given
            }
        }
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(timeout);
    }

    /** Completes the liveness check with this picture (base64 of an image file). */
    public void setLivenessImage(String base64) {
        handler.removeCallbacks(timeout);
        HashMap<String, ImageInfo> crop = new HashMap<>();
        HashMap<String, ImageInfo> src = new HashMap<>();
        crop.put("crop_0_1.0", new ImageInfo(base64));
        src.put("src_0_1.0", new ImageInfo(base64));
        onLivenessCompletion(FaceStatusNewEnum.OK, "OK", crop, src, 0);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
