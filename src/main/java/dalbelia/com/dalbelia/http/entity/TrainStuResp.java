/*
 * Response listing the people of a batch. data holds one DataBean per person with userName, name,
 * deptName, postName, idcard, signTime, isPass and score, every one a string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-培训班学员（isPass：1-已通过）
 */
public class TrainStuResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;
        private String name;
        private String deptName;
        private String postName;
        private String idcard;
        /**
         * signTime is kept unparsed; a row with no sign time has null here.
         */
        private String signTime;
        /**
         * isPass is a string, so test it with "1".equals(isPass). Comparing it against an int will
         * not compile, == on strings does not compare content, and a null isPass is treated as not
         * passed by that test.
         */
        private String isPass;
        /**
         * score is a string as well, so parse it before any arithmetic; parsing fails on empty or
         * non-numeric text.
         */
        private String score;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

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

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
