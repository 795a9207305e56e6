// Stand-in for the UVC camera library's camera (com.serenegiant.usb.UVCCamera). A USB camera is a
// device that is not here: the object only tracks whether it is open;
// it gives no frames.
package com.serenegiant.usb;

import android.view.Surface;

public class UVCCamera {

    private USBMonitor.UsbControlBlock ctrlBlock;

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
    }

    public synchronized void stopPreview() {
    }

    public synchronized void startCapture(Surface surface) {
    }

    public synchronized void stopCapture() {
    }

    public synchronized void close() {
        ctrlBlock = null;
    }

    public synchronized void destroy() {
        close();
    }
}
