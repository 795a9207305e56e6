/*
 * Carries a photo upload: the image as a single String plus uid, with domain and codon filled from
 * DataUtils at construction.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class UpLoadPhotoReq {
    /**
     * Stored and returned as given; nothing here encodes it, checks it or limits its size.
     */
    private String imgfileStr;
    private int uid;
    public String domain = DataUtils.getDomain();
    public String codon = DataUtils.getMD5();


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getImgfileStr() {
        return imgfileStr;
    }

    public void setImgfileStr(String imgfileStr) {
        this.imgfileStr = imgfileStr;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCodon() {
        return codon;
    }

    public void setCodon(String codon) {
        this.codon = codon;
    }


}
