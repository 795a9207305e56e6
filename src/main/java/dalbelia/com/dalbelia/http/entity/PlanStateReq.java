/*
 * Adds one int, planId, to BaseReq's fields; it reads 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class PlanStateReq extends BaseReq {

    private int planId;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
