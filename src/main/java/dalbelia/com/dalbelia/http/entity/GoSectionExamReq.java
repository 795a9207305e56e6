/*
 * Request carrying one int courseExamRecordId, 0 until set, on top of BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class GoSectionExamReq extends BaseReq {

    private int courseExamRecordId;

    public int getCourseExamRecordId() {
        return courseExamRecordId;
    }

    public void setCourseExamRecordId(int courseExamRecordId) {
        this.courseExamRecordId = courseExamRecordId;
    }
}
