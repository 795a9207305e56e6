/*
 * Adds one int, stageId, to the fields inherited from BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class PlanStageCoursesReq extends BaseReq {

    private int stageId;

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
