/*
 * Response carrying one DataBean of profile fields: realname, postName, idCard, photo, deptName,
 * birthday, phone and email, every one a string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class UserDetailsResp extends CommonResponse {
    /**
     * A single object, not a list; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String postName;
        private String idCard;
        /**
         * photo is held as a plain string, and this class never loads or decodes it.
         */
        private String photo;
        private String deptName;
        /**
         * birthday, phone and email have the same names and string types as the fields of
         * UserInfoReq, so their values copy across one to one.
         */
        private String birthday;
        /**
         * phone and email can be checked with AppUtils.checkPhone and checkEmail; both return
         * false for null.
         */
        private String phone;
        private String email;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
