/*
 * Update response that carries a single DataBean, not a list. The bean holds an int verCode, a
 * version name and description, a path, a publish time string and an int forceUpdate.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 版本更新信息
 */
public class UpDateResp extends CommonResponse {
    /**
     * Null until setData runs, so check it before reading verCode.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * verCode is an int, like the value AppUtils.getVersionCode returns, so the two compare
         * with plain int operators. That method returns 0 when the package lookup fails.
         */
        private int verCode;
        private String verName;
        private String verDesc;
        private String path;
        private String publishTime;
        /**
         * forceUpdate is an int, not a boolean, so read it by comparing it with the expected code.
         */
        private int forceUpdate;

        public int getVerCode() {
            return verCode;
        }

        public void setVerCode(int verCode) {
            this.verCode = verCode;
        }

        public String getVerName() {
            return verName;
        }

        public void setVerName(String verName) {
            this.verName = verName;
        }

        public String getVerDesc() {
            return verDesc;
        }

        public void setVerDesc(String verDesc) {
            this.verDesc = verDesc;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
