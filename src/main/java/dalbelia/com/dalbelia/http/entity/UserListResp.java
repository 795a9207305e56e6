/*
 * Member list response. rows holds one RowsBean per person with a userName string and a name
 * string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 人员管理-部门人员
 */
public class UserListResp extends CommonResponse {

    /**
     * The list is named rows, not data, and stays null until setRows runs.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * userName and name are separate strings; neither is derived from the other here.
         */
        private String userName;
        private String name;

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
    }
}
