/*
 * Request adding one integer id to what BaseReq carries; the id reads as 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class ReadOfficeReq extends BaseReq {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
