/*
 * Request carrying one learnProcess value as a boxed Integer, so it can stay null rather than
 * default to 0.
 */
package dalbelia.com.dalbelia.http.entity;

public class EduCourseReq extends BaseReq {

    private Integer learnProcess;

    public Integer getLearnProcess() {
        return learnProcess;
    }

    public void setLearnProcess(Integer learnProcess) {
        this.learnProcess = learnProcess;
    }
}
