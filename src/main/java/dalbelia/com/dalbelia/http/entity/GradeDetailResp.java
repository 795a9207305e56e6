/*
 * Grade detail response: a list of DataBean rows, one per person, with name, department,
 * attendance, score and pass state. Every row field is a String, so the class stores whatever text
 * arrives and does no parsing.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-成绩报表详情
 */
public class GradeDetailResp extends CommonResponse {

    /**
     * Null until set; the stored list is returned, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String deptName;
        private String isAttend;
        /**
         * The score is text here, unlike the int scores in other responses, so numeric sorting or
         * comparison needs a parse first.
         */
        private String score;
        private String isPassed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(String isAttend) {
            this.isAttend = isAttend;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getIsPassed() {
            return isPassed;
        }

        public void setIsPassed(String isPassed) {
            this.isPassed = isPassed;
        }
    }
}
