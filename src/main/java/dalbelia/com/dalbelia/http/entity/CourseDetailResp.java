/*
 * Reply holding a list of categories, each with an id, a name and a hasChild marker; dataList is
 * null when the reply omits it.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 课程分类
 */
public class CourseDetailResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int id;
        private String name;
        /**
         * hasChild is an int rather than a boolean, and nothing here interprets its values;
         * callers decide what counts as having children.
         */
        private int hasChild;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHasChild() {
            return hasChild;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

    }
}
