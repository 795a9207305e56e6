/*
 * Adds a test count, an exam schedule id and an assign id to the CommonResponse fields; all three
 * are plain ints that read 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class MatchTestResp extends CommonResponse {

    private int testTimes;
    private int examScheduleId;
    private int assignId;

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    public int getExamScheduleId() {
        return examScheduleId;
    }

    public void setExamScheduleId(int examScheduleId) {
        this.examScheduleId = examScheduleId;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }
}
