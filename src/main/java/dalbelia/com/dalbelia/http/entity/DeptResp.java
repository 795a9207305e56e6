/*
 * Response type for the organization tree, with a nested DataBean that declares no fields.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 人员管理-组织树
 */
public class DeptResp extends CommonResponse {

    public static class DataBean {
    }
}
