/*
 * Adds wrongId and answerId to the BaseReq fields; both are ints, so either one left unset
 * serializes as 0.
 */
package dalbelia.com.dalbelia.http.entity;

public class DeleteWrongAnalogReq extends BaseReq {

    private int wrongId;
    private int answerId;

    public int getWrongId() {
        return wrongId;
    }

    public void setWrongId(int wrongId) {
        this.wrongId = wrongId;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
