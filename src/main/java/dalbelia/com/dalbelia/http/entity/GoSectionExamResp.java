/*
 * Adds an assign id and an exam record id to the CommonResponse fields; both are plain ints that
 * read 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class GoSectionExamResp extends CommonResponse {

    private int assignId;
    private int examRecordId;

    public int getExamRecordId() {
        return examRecordId;
    }

    public void setExamRecordId(int examRecordId) {
        this.examRecordId = examRecordId;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }
}
