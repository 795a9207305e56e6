/*
 * Response adding a dataList of DataListBean entries to CommonResponse; the list is null when
 * absent and is returned by reference.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class SimulateExamResp extends CommonResponse {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
    }
}
