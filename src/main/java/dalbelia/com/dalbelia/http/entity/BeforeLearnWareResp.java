/*
 * Carries a ware record id on top of whatever CommonResponse holds; the id is a boxed Integer, so
 * it reads null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class BeforeLearnWareResp extends CommonResponse {
    private Integer wareRecordId;

    public Integer getWareRecordId() {
        return wareRecordId;
    }

    public void setWareRecordId(Integer wareRecordId) {
        this.wareRecordId = wareRecordId;
    }
}
