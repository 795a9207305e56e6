/*
 * Knowledge list response: each DataListBean describes one stored file by id, name, file name and
 * path, extension, size, creator and creation time. Apart from the int id every field is a String,
 * so the class holds display text and does no parsing.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class KnowledgeListResp extends CommonResponse {

    /**
     * Null until set; getDataList returns the stored list itself.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private int knowledgeId;
        private String knowledgeName;
        private String fileName;
        /**
         * The path is kept as given; the class does not join it with any base address.
         */
        private String filePath;
        private String extendName;
        /**
         * The size is text, so it cannot be summed or compared numerically without parsing.
         */
        private String fileSize;
        private String createUserName;
        /**
         * The creation time is a string, so ordering by it is textual unless it is parsed.
         */
        private String createTime;

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public void setKnowledgeId(int knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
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

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
