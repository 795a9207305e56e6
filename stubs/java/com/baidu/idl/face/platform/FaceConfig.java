// Stand-in for the Baidu face SDK's detection settings (com.baidu.idl.face.platform.FaceConfig):
// the detector is not here, so it keeps none of the values the app sets.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

    public void setMinFaceSize(int minFaceSize) {
    }

    public void setNotFaceValue(float notFaceValue) {
    }

    public void setBlurnessValue(float blurnessValue) {
    }

    public void setBrightnessValue(float brightnessValue) {
    }

    public void setOcclusionValue(float occlusionValue) {
    }

    public void setHeadPitchValue(int headPitchValue) {
    }

    public void setHeadYawValue(int headYawValue) {
    }

    public void setEyeClosedValue(float eyeClosedValue) {
    }

    public void setCacheImageNum(int cacheImageNum) {
    }

    public void setOpenMask(boolean openMask) {
    }

    public void setMaskValue(float maskValue) {
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
    }

    public void setLivenessRandom(boolean livenessRandom) {
    }

    public void setSound(boolean sound) {
    }

    public void setScale(float scale) {
    }

    public void setCropHeight(int cropHeight) {
    }

    public void setEnlargeRatio(float enlargeRatio) {
    }

    public void setSecType(int secType) {
    }
}
