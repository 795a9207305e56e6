/*
 * Adds one int, source, to BaseReq's fields; it reads 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class MyTestReq extends BaseReq {

    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
