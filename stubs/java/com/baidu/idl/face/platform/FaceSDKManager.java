// Stand-in for the Baidu face SDK's entry (com.baidu.idl.face.platform.FaceSDKManager). The SDK's
// initialize is a licence check against a licence file issued for the app; no licence file exists
// here, so it always answers initFailure and never succeeds.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Error code reported when the licence cannot be verified. */
    public static final int ERROR_LICENSE = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(ERROR_LICENSE, "license not verified: " + licenseId + " / " + licenseFileName);
        }
    }

    public void clearActionHistory() {
    }
}
