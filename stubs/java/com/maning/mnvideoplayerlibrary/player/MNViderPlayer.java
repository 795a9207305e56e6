// Stand-in for MNVideoPlayer's player view (com.maning.mnvideoplayerlibrary.player.MNViderPlayer).
// Video decoding is a device feature that is not here: this plain view shows the title of the data
// source it is given and reports through the listeners the code sets - onVideoStart once a source
// is set and can be played (an offline source must be an existing file), error() when it cannot.
package com.maning.mnvideoplayerlibrary.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the given title in white on a black view, and decodes no video. After each setDataSource
 * or playVideo call it tells the start listener on the main thread when the path is not empty, or
 * the error interface when it is. When offline, the path must also name an existing file, and a
 * file: URI counts by its path.
 */
public class MNViderPlayer extends FrameLayout {

    public interface OnVideoStartListener {
        void onVideoStart();
    }

    public interface ErrorInterface {
        void error();
    }

    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVideoStartListener onVideoStartListener;
    private ErrorInterface errorInterface;
    private int proportionWidth;
    private int proportionHeight;
    private boolean offLine;
    private String videoPath;

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWidthAndHeightProportion(int width, int height) {
        proportionWidth = width;
        proportionHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (proportionWidth > 0 && proportionHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * proportionHeight / proportionWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIsNeedBatteryListen(boolean isNeed) {
    }

    public void setIsNeedNetChangeListen(boolean isNeed) {
    }

    public void setLyTitleVisible(View lyTitle) {
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public void setVideoFinish(boolean videoFinish) {
    }

    public void setOnVideoStartListener(OnVideoStartListener listener) {
        onVideoStartListener = listener;
    }

    public void setErrorInterface(ErrorInterface errorInterface) {
        this.errorInterface = errorInterface;
    }

    public void setDataSource(String url, String title) {
        videoPath = url;
        titleView.setText(title);
        start();
    }

    public void playVideo(String url, String title) {
        setDataSource(url, title);
    }

    public void pauseVideo() {
    }

    public void destroyVideo() {
        handler.removeCallbacksAndMessages(null);
        videoPath = null;
    }

    private void start() {
        boolean playable = videoPath != null && !videoPath.isEmpty();
        if (playable && offLine) {
            String path = videoPath.startsWith("file:") ? Uri.parse(videoPath).getPath() : videoPath;
            playable = new File(path).isFile();
        }
        final boolean ok = playable;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    if (onVideoStartListener != null) onVideoStartListener.onVideoStart();
                } else if (errorInterface != null) {
                    errorInterface.error();
                }
            }
        });
    }
}
