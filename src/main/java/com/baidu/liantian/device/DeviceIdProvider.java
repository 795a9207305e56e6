/*
 * Picks a manufacturer-specific device ID provider once, based on Build.MANUFACTURER, and forwards
 * ID lookups to it through a lazily created singleton. Callers get the instance, call init with a
 * context and callback, then call getDeviceId. Before init, or on a manufacturer with no provider,
 * getDeviceId returns null. Any Throwable from vendor code is printed and swallowed rather than
 * passed to the caller.
 */
package com.baidu.liantian.device;

import android.content.Context;
import android.os.Build;

import com.baidu.liantian.util.rom.Manufacturer;

public class DeviceIdProvider implements IdProvider {
    /**
     * Created on the first getInstance call, using double-checked locking on the class object.
     */
    private static DeviceIdProvider instance;
    private IdProvider vendorProvider = null;
    private boolean initialized = false;

    private DeviceIdProvider() {
    }

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public final void init(Context context, IdCallback initResultListener) {
        try {
            // Only the first call picks and initializes the vendor provider
            if (initialized) {
                return;
            }
            // Set before a provider is chosen, so a failure during selection or vendor init is not
            // retried on later calls.
            initialized = true;
            IdProvider delegate = null;
            Manufacturer manufacturer = Manufacturer.fromName(Build.MANUFACTURER);
            switch (manufacturer) {
                case XIAOMI:
                    delegate = new com.baidu.liantian.xiaomi.XiaomiIdProvider();
                    break;
                case HUA_WEI:
                    delegate = new com.baidu.liantian.opendevice.HuaweiIdProvider();
                    break;
                case OPPO:
                    delegate = new com.baidu.liantian.oppo.OppoIdProvider();
                    break;
                case VIVO:
                    delegate = new com.baidu.liantian.vivo.VivoIdProvider();
                    break;
                case UNSUPPORT:
                default:
                    delegate = null;
                    break;
            }
            // Stored before delegate.init runs, so getDeviceId still forwards to the delegate even
            // if its init throws.
            vendorProvider = delegate;
            if (delegate != null) {
                delegate.init(context, initResultListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getDeviceId() {
        // Read once into a local so the null check and the call use the same reference.
        IdProvider provider = this.vendorProvider;
        if (provider == null) {
            return null;
        }
        try {
            return provider.getDeviceId();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

    }
}
