/*
 * Holds a list of contest entries under data. Each DataBean carries an id, a list cover image and
 * a name split into prefixName and suffixName. The list is stored and returned by reference and is
 * null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 知识竞赛列表
 */
public class MegaListResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String coverImageForList;
        /**
         * The name comes in two separate strings, so any display that joins them must handle
         * either one being null.
         */
        private String prefixName;
        private String suffixName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoverImageForList() {
            return coverImageForList;
        }

        public void setCoverImageForList(String coverImageForList) {
            this.coverImageForList = coverImageForList;
        }

        public String getPrefixName() {
            return prefixName;
        }

        public void setPrefixName(String prefixName) {
            this.prefixName = prefixName;
        }

        public String getSuffixName() {
            return suffixName;
        }

        public void setSuffixName(String suffixName) {
            this.suffixName = suffixName;
        }
    }
}
