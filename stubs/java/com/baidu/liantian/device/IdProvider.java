// Stand-in for the liantian SDK's device-id source contract (com.baidu.liantian.device.IdProvider),
// implemented by the given DeviceIdProvider and the makers' providers.
package com.baidu.liantian.device;

import android.content.Context;

public interface IdProvider {
    void init(Context context, IdCallback initResultListener);

    /** The device id, or null while none is known. */
    String getDeviceId();
}
