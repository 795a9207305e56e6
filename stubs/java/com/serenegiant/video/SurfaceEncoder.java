// Stand-in for the UVC camera library's surface encoder (com.serenegiant.video.SurfaceEncoder). The
// camera's hardware encoder path is a device feature: prepare gives an input surface (over a
// SurfaceTexture) that a camera may draw into; frames are only counted.
package com.serenegiant.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.io.IOException;

public class SurfaceEncoder extends Encoder {

    private SurfaceTexture texture;
    private Surface inputSurface;

    @Override
    public void prepare() throws IOException {
        try {
            texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(640, 480);
            inputSurface = new Surface(texture);
        } catch (RuntimeException e) {
            throw new IOException("cannot create the input surface", e);
        }
        if (mEncodeListener != null) mEncodeListener.onPreapared(this);
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    @Override
    protected void release() {
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }
}
