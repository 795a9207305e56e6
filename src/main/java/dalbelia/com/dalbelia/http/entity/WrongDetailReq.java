package dalbelia.com.dalbelia.http.entity;

public class WrongDetailReq extends BaseReq {

    private int wrongId;

    public int getWrongId() {
        return wrongId;
    }

    public void setWrongId(int wrongId) {
        this.wrongId = wrongId;
    }
}
