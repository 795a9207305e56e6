/*
 * List response of id and name pairs, both strings, wrapped in DataBean rows.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 区域 / 问题性质 / 责任人列表
 */
public class HiddenDutyResp extends CommonResponse {
    /**
     * Null until set; it is returned directly rather than copied, so edits through the getter
     * change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
