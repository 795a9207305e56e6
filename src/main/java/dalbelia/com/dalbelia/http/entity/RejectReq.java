/*
 * Plain holder for a review decision; unlike most requests here it does not extend BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 整改审核请求：state 3 通过（score），1 驳回（rejectNote）
 */
public class RejectReq {
    private String id;
    /**
     * state is text, not a number, so the codes must be set as strings such as "3" or "1"; score
     * and rejectNote stay null when not set.
     */
    private String state;
    private String score;
    private String rejectNote;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRejectNote() {
        return rejectNote;
    }

    public void setRejectNote(String rejectNote) {
        this.rejectNote = rejectNote;
    }
}
