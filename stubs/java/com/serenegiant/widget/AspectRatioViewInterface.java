// Stand-in for the UVC camera library's view contract (com.serenegiant.widget.AspectRatioViewInterface),
// implemented by the given SimpleUVCCameraTextureView.
package com.serenegiant.widget;

public interface AspectRatioViewInterface {
    void setAspectRatio(double aspectRatio);

    void onPause();

    void onResume();
}
