// Stand-in for the Baidu face SDK's liveness actions (com.baidu.idl.face.platform.LivenessTypeEnum).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye
}
