/*
 * Carries a knowledge item id, an operate type and a user id, along with domain and codon taken
 * from DataUtils when each instance is constructed.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.utils.DataUtils;

public class SafetyCollectReq {
    private int knowledgeId;
    private int operateType;
    /**
     * Starts at 0 and is not filled automatically, so setUid must be called before the object is
     * used.
     */
    private int uid;
    /**
     * Public as well as exposed through getters and setters, so code may change it either way.
     */
    public String domain = DataUtils.getDomain();
    public String codon = DataUtils.getMD5();
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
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
