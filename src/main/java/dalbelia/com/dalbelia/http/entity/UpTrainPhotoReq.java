/*
 * Carries a training photo upload: batch, alias, number, image, modify time and photo id strings,
 * a user id, and domain and codon filled from DataUtils when the object is built. All values pass
 * through getters and setters unchanged.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class UpTrainPhotoReq {
    /**
     * These six fields have package access, so other classes in this package can read or write
     * them directly as well as through the accessors.
     */
    String batchId;
    String aliasName;
    String number;
    String imageStr;
    String endModyfitime;
    String photoId;
    /**
     * Starts at 0; only domain and codon are filled automatically.
     */
    private int uid;
    public String domain = DataUtils.getDomain();
    public String codon = DataUtils.getMD5();

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public String getEndModyfitime() {
        return endModyfitime;
    }

    public void setEndModyfitime(String endModyfitime) {
        this.endModyfitime = endModyfitime;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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
