/*
 * Response wrapping one DataBean that describes a single file record with its name, creation time,
 * description and two paths. Beyond what CommonResponse carries, the outer class holds only the
 * data reference. data stays null until setData is called, so callers must check it before reading
 * any field.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class ReadOfficeResp extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All five fields are plain strings; createTime is kept as text, so any date parsing or
     * formatting is up to the caller.
     */
    public static class DataBean {

        private String fileName;
        private String createTime;
        private String descr;
        /**
         * imagePath and filePath are separate values, and nothing here links or derives one from
         * the other.
         */
        private String imagePath;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
