/*
 * Category list response: each DataListBean holds a category id, a name and a hasChild value.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class KnowledgeCategoryResp extends CommonResponse {

    /**
     * Null until set; the stored list is returned directly.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private int categoryId;
        private String categoryName;
        /**
         * An int rather than a boolean, so it carries a code; this class does not say which value
         * means a child exists.
         */
        private int hasChild;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getHasChild() {
            return hasChild;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }
    }
}
