// Stand-in for the Gpalyer video player view (com.xyaokj.gvideolibrary.Gpalyer). Video decoding is a
// device feature that is not here: this plain view takes the data source, shows its title, and keeps
// a play clock (the position advances in real time while playing, from the start position given as
// a share of the duration). It reports through the interfaces the code sets: videoStart when a
// source is set; end when the playback reaches its end; protrait when set back to portrait
// (this view has no seek bar, so no forward seek is ever refused). The duration is read from the source with
// MediaMetadataRetriever where the platform can; a host or test that knows it may set it with
// setVideoTotalDuration, and may end the playback with playToEnd().
package com.xyaokj.gvideolibrary;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class Gpalyer extends FrameLayout {

    public interface VideoEndInterface {
        void end();
    }

    public interface MyVideoStartInterface {
        void videoStart();
    }

    public interface ScreenInterface {
        void landscape();

        void protrait();
    }

    public interface VideoCantSpeedInterface {
        void cant();
    }

    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEndInterface videoEndInterface;
    private MyVideoStartInterface myVideoStartInterface;
    private ScreenInterface screenInterface;
    private float startPosition;
    private Uri source;
    private long duration;
    private long position;
    private long playingSince = -1;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            if (duration > 0 && getVideoCurrentPosition() >= duration) {
                playToEnd();
            }
        }
    };

    public Gpalyer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoEndInterface(VideoEndInterface videoEndInterface) {
        this.videoEndInterface = videoEndInterface;
    }

    public void setMyVideoStartInterface(MyVideoStartInterface myVideoStartInterface) {
        this.myVideoStartInterface = myVideoStartInterface;
    }

    public void setScreenInterface(ScreenInterface screenInterface) {
        this.screenInterface = screenInterface;
    }

    public void setVideoCantSpeedInterface(VideoCantSpeedInterface videoCantSpeedInterface) {
    }

    public void setCanSpeed(boolean canSpeed) {
    }

    /** Where the next source starts, as a share (0..1) of its duration. */
    public void setStartPosition(float startPosition) {
        this.startPosition = startPosition;
    }

    public void setVideoDataSource(Uri uri, String title, Map<String, String> headers) {
        source = uri;
        titleView.setText(title);
        duration = readDuration(uri, headers);
        position = (long) (duration * startPosition);
        playingSince = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (myVideoStartInterface != null) myVideoStartInterface.videoStart();
            }
        });
    }

    private long readDuration(Uri uri, Map<String, String> headers) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(uri.toString(), headers);
            } else {
                retriever.setDataSource(uri.getPath());
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /** Sets the duration of the current source, in milliseconds, when the platform could not read it. */
    public void setVideoTotalDuration(long durationMs) {
        duration = durationMs;
        scheduleEnd();
    }

    public long getVideoTotalDuration() {
        return duration;
    }

    public long getVideoCurrentPosition() {
        long p = position;
        if (playingSince >= 0) p += SystemClock.uptimeMillis() - playingSince;
        return duration > 0 ? Math.min(p, duration) : p;
    }

    /** Ends the playback of the current source as the decoder does at its last frame. */
    public void playToEnd() {
        handler.removeCallbacks(endCheck);
        position = duration;
        playingSince = -1;
        if (videoEndInterface != null) videoEndInterface.end();
    }

    public void pause() {
        if (playingSince >= 0) {
            position = getVideoCurrentPosition();
            playingSince = -1;
        }
        handler.removeCallbacks(endCheck);
    }

    public void resume() {
        if (source != null && playingSince < 0 && (duration == 0 || position < duration)) {
            playingSince = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public void setProtrait() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (screenInterface != null) screenInterface.protrait();
    }

    public void destroyVideo() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        playingSince = -1;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (duration > 0 && playingSince >= 0) {
            handler.postDelayed(endCheck, Math.max(0, duration - getVideoCurrentPosition()));
        }
    }
}
