/*
 * Response holding a list of per-learner rows for one course, each row giving a department, a
 * name, the thisLearnTime text and a process code.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-课程对应用户（学习过程 1-进行中，2-已完成）
 */
public class ReportDetailsResp extends CommonResponse {

    /**
     * data is null when absent; getData returns the stored list itself, not a copy, so edits made
     * through it change this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String department;
        private String name;
        private String thisLearnTime;
        /**
         * learnProcess is a primitive int, so a missing value reads as 0, which is neither of the
         * codes listed in the class comment.
         */
        private int learnProcess;

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThisLearnTime() {
            return thisLearnTime;
        }

        public void setThisLearnTime(String thisLearnTime) {
            this.thisLearnTime = thisLearnTime;
        }

        public int getLearnProcess() {
            return learnProcess;
        }

        public void setLearnProcess(int learnProcess) {
            this.learnProcess = learnProcess;
        }
    }
}
