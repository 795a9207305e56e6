// Stand-in for the liantian SDK's Xiaomi device-id provider (com.baidu.liantian.xiaomi.XiaomiIdProvider). The
// maker's device-id (OAID) service is part of that maker's phones and is not here: init reports
// failure and no id is known.
package com.baidu.liantian.xiaomi;

import android.content.Context;

import com.baidu.liantian.device.IdCallback;
import com.baidu.liantian.device.IdProvider;

public class XiaomiIdProvider implements IdProvider {

    @Override
    public void init(Context context, IdCallback initResultListener) {
        if (initResultListener != null) initResultListener.onResult(false, null);
    }

    @Override
    public String getDeviceId() {
        return null;
    }
}
