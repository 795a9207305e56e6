// Stand-in for the UVC camera library's USB watcher (com.serenegiant.usb.USBMonitor). USB cameras are
// devices that are not here: the monitor sees no device (mDeviceCounts stays 0) and never calls its
// listener.
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public class USBMonitor {

    /** Number of USB camera devices attached. */
    public int mDeviceCounts;

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onDettach(UsbDevice device);

        void onCancel(UsbDevice device);
    }

    /** The opened connection to one USB device. */
    public static class UsbControlBlock {
    }

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
    }

    public synchronized void register() {
    }

    public synchronized void unregister() {
    }

    public synchronized void destroy() {
        mDeviceCounts = 0;
    }
}
