/*
 * Response carrying a list of file entries in dataList. Each DataListBean describes one stored
 * file together with its creator, its download count, its creation time and an isCollect flag. The
 * list and its entries are handed out by reference.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class SafetyListResp extends CommonResponse {

    /**
     * dataList is null when absent rather than empty, so check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * knowledgeId is an int, and an unset value reads as 0.
         */
        private int knowledgeId;
        private String fileName;
        private String filePath;
        /**
         * extendName is stored apart from fileName; nothing here derives one from the other.
         */
        private String extendName;
        private String createUserName;
        /**
         * downLoadCount is only stored here; nothing in this class increments or checks it.
         */
        private int downLoadCount;
        private String createTime;
        /**
         * isCollect is an int flag, not a boolean, and an absent value reads as 0.
         */
        private int isCollect;

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public void setKnowledgeId(int knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getExtendName() {
            return extendName;
        }

        public void setExtendName(String extendName) {
            this.extendName = extendName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public int getDownLoadCount() {
            return downLoadCount;
        }

        public void setDownLoadCount(int downLoadCount) {
            this.downLoadCount = downLoadCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
