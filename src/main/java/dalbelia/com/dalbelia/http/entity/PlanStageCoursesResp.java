/*
 * Holds a list of course entries on top of CommonResponse. Each DataListBean carries an id, a
 * name, a timeLimit and a studyPercent. The list is kept by reference and is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class PlanStageCoursesResp extends CommonResponse {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private int id;
        private String name;
        private int timeLimit;
        /**
         * An int, so only whole percentages fit, and no range check stops values below 0 or above
         * 100.
         */
        private int studyPercent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getStudyPercent() {
            return studyPercent;
        }

        public void setStudyPercent(int studyPercent) {
            this.studyPercent = studyPercent;
        }
    }
}
