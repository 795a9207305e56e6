/*
 * Reply whose data is a list of DataBean items; getData returns null if the reply has no data
 * array.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-员工对应课程
 */
public class CourseDetailByUserResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
