/*
 * Each instance reads domain, codon and uid from DataUtils once, at construction; later changes in
 * DataUtils are not seen, and only uid can be replaced afterwards.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

/**
 * 基础请求：公司域名、校验码、登录用户
 */
public class BaseReq {
    private String domain = DataUtils.getDomain();
    private String codon = DataUtils.getMD5();
    private int uid = DataUtils.getUid();

    public String getDomain() {
        return domain;
    }

    public String getCodon() {
        return codon;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
