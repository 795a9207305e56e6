// Stand-in for the liantian SDK's init result callback (com.baidu.liantian.device.IdCallback).
package com.baidu.liantian.device;

public interface IdCallback {
    void onResult(boolean success, String deviceId);
}
