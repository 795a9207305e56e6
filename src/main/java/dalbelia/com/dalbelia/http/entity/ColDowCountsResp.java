/*
 * Adds two int counters to the CommonResponse fields; both read 0 until set, so a 0 cannot be told
 * apart from a value that was never filled in.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class ColDowCountsResp extends CommonResponse {

    private int downCount;
    private int colCount;

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }
}
