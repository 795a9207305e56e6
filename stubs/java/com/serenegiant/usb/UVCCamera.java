// Stand-in for the UVC camera library's camera (com.serenegiant.usb.UVCCamera). A USB camera is a
// device that is not here: the object only tracks its own state (opened, previewing, capturing);
// it gives no frames.
package com.serenegiant.usb;

import android.view.Surface;

public class UVCCamera {

    private USBMonitor.UsbControlBlock ctrlBlock;
    private boolean previewing;
    private Surface captureSurface;

    public synchronized void open(USBMonitor.UsbControlBlock ctrlBlock) {
        this.ctrlBlock = ctrlBlock;
    }

    /** Throws IllegalArgumentException when the camera is not open or the size is not valid. */
    public synchronized void setPreviewSize(int width, int height, int frameFormat) {
        if (ctrlBlock == null || width <= 0 || height <= 0 || frameFormat < 0 || frameFormat > 1) {
            throw new IllegalArgumentException("unsupported preview size " + width + "x" + height + " format " + frameFormat);
        }
    }

    public synchronized void startPreview() {
        previewing = ctrlBlock != null;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void startCapture(Surface surface) {
        captureSurface = ctrlBlock != null ? surface : null;
    }

    public synchronized void stopCapture() {
        captureSurface = null;
    }

    public synchronized void close() {
        stopCapture();
        stopPreview();
        ctrlBlock = null;
    }

    public synchronized void destroy() {
        close();
    }
}
