/*
 * Request with an int plan id and a String user id, the same shape as LearnPlanExamInfoReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class IfCourseFinishedReq extends BaseReq {

    /**
     * 0 until set, while userId stays null.
     */
    private int planId;
    private String userId;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
