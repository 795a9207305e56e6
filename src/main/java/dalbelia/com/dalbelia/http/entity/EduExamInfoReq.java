/*
 * Request naming a learning plan by an int id and a user by a String id.
 */
package dalbelia.com.dalbelia.http.entity;

public class EduExamInfoReq extends BaseReq {

    /**
     * An int, so it is 0 until set, while userId stays null.
     */
    private int learnPlanId;
    private String userId;

    public int getLearnPlanId() {
        return learnPlanId;
    }

    public void setLearnPlanId(int learnPlanId) {
        this.learnPlanId = learnPlanId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
