/*
 * Adds one int field, id, to the fields inherited from BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class PoliciesReq extends BaseReq {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
