/*
 * Request for an exam's status. domain, codon and uid are read from DataUtils when the object is
 * built, so they reflect DataUtils at construction time only; assignId stays 0 until setAssignId
 * is called.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class ExamStatusReq {
    private String domain = DataUtils.getDomain();
    private String codon = DataUtils.getMD5();
    private int uid = DataUtils.getUid();
    private int assignId;

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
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
