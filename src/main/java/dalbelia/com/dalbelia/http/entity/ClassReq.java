/*
 * Adds three ints to the BaseReq fields; any of type, num or tid left unset serializes as 0, and
 * num is not capped here.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 首页课程：type 类型，num 条数
 */
public class ClassReq extends BaseReq {
    private int type;
    private int num;
    private int tid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
