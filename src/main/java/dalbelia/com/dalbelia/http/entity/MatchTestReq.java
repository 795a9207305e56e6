/*
 * Adds an exam id, a type and an arrangeId to the fields inherited from BaseReq, each through a
 * plain getter and setter. The two ints read 0 and arrangeId reads null until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class MatchTestReq extends BaseReq {

    private int examId;
    private int type;
    private String arrangeId;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }
}
