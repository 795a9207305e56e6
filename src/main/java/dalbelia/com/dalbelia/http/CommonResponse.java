/*
 * Base class for replies; subclasses add their payload field, and because result is an int a reply
 * without it reads as 0.
 */
package dalbelia.com.dalbelia.http;

/**
 * 通用返回：result 1 成功，msg 提示信息
 */
public class CommonResponse {

    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
