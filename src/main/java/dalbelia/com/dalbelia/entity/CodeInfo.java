/*
 * Bean for that scanned payload; a missing data object leaves getData null, and a missing yaoAn
 * reads as 0 because the field is a primitive int.
 */
package dalbelia.com.dalbelia.entity;

/**
 * 阅文二维码内容：{"data":{"yaoAn":文档id}}
 */
public class CodeInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int yaoAn;

        public int getYaoAn() {
            return yaoAn;
        }

        public void setYaoAn(int yaoAn) {
            this.yaoAn = yaoAn;
        }
    }
}
