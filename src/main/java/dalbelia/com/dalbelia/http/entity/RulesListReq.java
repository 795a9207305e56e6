/*
 * Carries a rules-list query: a category chosen by the caller plus uid, domain and codon, all
 * three filled from DataUtils when the object is built.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class RulesListReq {
    private int category;
    /**
     * Unlike the other requests here, uid is preset from DataUtils.getUid() at construction, and
     * setUid overwrites it.
     */
    private int uid = DataUtils.getUid();
    private String domain = DataUtils.getDomain();
    private String codon = DataUtils.getMD5();

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
