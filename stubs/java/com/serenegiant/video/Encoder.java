// Stand-in for the UVC camera library's encoder base (com.serenegiant.video.Encoder): the life cycle
// (prepare, start, frames, stop) reported to its listener.
package com.serenegiant.video;

import java.io.IOException;

public abstract class Encoder {

    public interface EncodeListener {
        void onPreapared(Encoder encoder);

        void onRelease(Encoder encoder);
    }

    protected EncodeListener mEncodeListener;
    protected volatile boolean mIsRecording;
    protected int mFrames;

    public void setEncodeListener(EncodeListener listener) {
        mEncodeListener = listener;
    }

    /** Prepares the encoder, then tells the listener it is prepared. */
    public abstract void prepare() throws IOException;

    public void startRecording() {
        mIsRecording = true;
    }

    public void stopRecording() {
        if (!mIsRecording && mEncodeListener == null) return;
        mIsRecording = false;
        release();
        if (mEncodeListener != null) mEncodeListener.onRelease(this);
    }

    /** One more frame is ready on the encoder's input. */
    public void frameAvailable() {
        if (mIsRecording) mFrames++;
    }

    protected abstract void release();
}
