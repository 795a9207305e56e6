/*
 * Holds a search reply whose course list reuses HomeClassResp.DataListBean as its element type, so
 * entries carry that class's fields.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class SearchResp extends CommonResponse {
    List<HomeClassResp.DataListBean> course;

    public List<HomeClassResp.DataListBean> getCourse() {
        return course;
    }

    public void setCourse(List<HomeClassResp.DataListBean> course) {
        this.course = course;
    }
}
