/*
 * Reply whose data carries the id of the built exam record; getData is null if the reply has no
 * data.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 构建课程考试记录返回
 */
public class CourseExamRecordResp extends CommonResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a data object without this field yields 0.
         */
        private int courseExamRecordId;

        public int getCourseExamRecordId() {
            return courseExamRecordId;
        }

        public void setCourseExamRecordId(int courseExamRecordId) {
            this.courseExamRecordId = courseExamRecordId;
        }

    }
}
