/*
 * Carries a train sign request built from sid, trainBatchId and uid, with domain and codon read
 * from DataUtils when the object is created.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class TrainSignReq {
    /**
     * sid is an int and trainBatchId a String. Both start empty (0 and null) and must be set by
     * the caller, as must uid.
     */
    private int sid;
    private String trainBatchId;
    private int uid;
    public String domain = DataUtils.getDomain();
    public String codon = DataUtils.getMD5();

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

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getTrainBatchId() {
        return trainBatchId;
    }

    public void setTrainBatchId(String trainBatchId) {
        this.trainBatchId = trainBatchId;
    }
}
