/*
 * Sign list response. dataList holds one DataListBean per entry with a name, a department name and
 * a sign time, all strings.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 培训签到表
 */
public class TrianSignListResp extends CommonResponse {
    /**
     * Uses dataList like TrainRecordResp, not data, and stays null until setDataList runs.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String name;
        private String deptName;
        /**
         * signTime can be passed to AppUtils.getTimeJustData to keep only the date; that method
         * returns "" for null.
         */
        private String signTime;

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

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }
}
