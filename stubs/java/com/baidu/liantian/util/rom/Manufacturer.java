// Stand-in for the liantian SDK's phone-maker enum (com.baidu.liantian.util.rom.Manufacturer): the
// makers whose device-id (OAID) service the SDK supports, found from Build.MANUFACTURER.
package com.baidu.liantian.util.rom;

import java.util.Locale;

public enum Manufacturer {
    XIAOMI,
    HUA_WEI,
    OPPO,
    VIVO,
    UNSUPPORT;

    public static Manufacturer fromName(String name) {
        if (name == null) return UNSUPPORT;
        String n = name.trim().toLowerCase(Locale.ROOT);
        if (n.equals("xiaomi") || n.equals("redmi")) return XIAOMI;
        if (n.equals("huawei") || n.equals("honor")) return HUA_WEI;
        if (n.equals("oppo") || n.equals("oneplus") || n.equals("realme")) return OPPO;
        if (n.equals("vivo")) return VIVO;
        return UNSUPPORT;
    }
}
