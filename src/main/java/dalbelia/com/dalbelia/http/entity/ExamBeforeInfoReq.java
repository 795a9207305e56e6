/*
 * Request holding an exam assign id, a type and the domain, codon and uid values. Unlike CommonReq
 * and ExamStatusReq it fills nothing from DataUtils, so domain and codon stay null and the ints
 * stay 0 until each setter is called.
 */
package dalbelia.com.dalbelia.http.entity;

public class ExamBeforeInfoReq {
    private int type;

    private String codon;
    private String domain;
    private int examAssignId;
    private int uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExamAssignId() {
        return examAssignId;
    }

    public void setExamAssignId(int examAssignId) {
        this.examAssignId = examAssignId;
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
