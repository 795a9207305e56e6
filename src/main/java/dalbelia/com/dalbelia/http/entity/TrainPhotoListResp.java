/*
 * Photo list response. data holds one DataBean per photo with an int id, an int number slot, a
 * file path, an alias name and an upload time string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 培训照片列表；number 为照片位置 0-4
 */
public class TrainPhotoListResp extends CommonResponse {
    /**
     * Null until setData runs. Nothing here sorts the list, so place a photo by its number, not by
     * its index in the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * number and id are independent ints that both default to 0, so a photo with no number set
         * reads as the first slot.
         */
        private int number;
        private String filePath;
        private String aliasName;
        private String uploadTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
