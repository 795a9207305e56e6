/*
 * Response wrapping a single person record in data. Beyond what CommonResponse carries, the outer
 * class adds only that reference, and data is null until set, so check it before reading the
 * person's fields.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 人员管理-人员信息
 */
public class RoleInfoResp extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;
        private String name;
        /**
         * idCard is kept as a String, so leading zeros and any letter characters in it are
         * preserved.
         */
        private String idCard;
        private String deptName;
        private String postName;
        /**
         * isManager is an int flag rather than a boolean; its values are not defined here, and an
         * absent value reads as 0.
         */
        private int isManager;
        /**
         * roles is a single String, not a list, so any splitting into separate roles happens
         * outside this class.
         */
        private String roles;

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

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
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

        public int getIsManager() {
            return isManager;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }

        public String getRoles() {
            return roles;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }
    }
}
