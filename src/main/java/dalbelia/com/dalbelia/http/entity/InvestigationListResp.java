/*
 * Extends CommonResponse with a list of DataBean records, each carrying an id, an int state, text
 * fields and an image path. The list is stored by reference and is null until set, so callers must
 * null-check it before iterating.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class InvestigationListResp extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields are written in upper case, except isSame and isDutyUser, and the accessor names keep
     * that case (getIMGPATH, getSTATE).
     */
    public static class DataBean {
        private String ADDRESS;
        /**
         * isSame and isDutyUser are Strings, not booleans; this class defines no values for them,
         * so comparisons must use equals on the exact text.
         */
        private String isSame;
        private String isDutyUser;
        /**
         * STATE is an int with no constants defined here; it reads 0 until set.
         */
        private int STATE;
        private int ID;
        /**
         * The creation time is kept as a String and never parsed here.
         */
        private String CREATETIME;
        private String DESCR;
        private String IMGPATH;

        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }

        public String getIsDutyUser() {
            return isDutyUser;
        }

        public void setIsDutyUser(String isDutyUser) {
            this.isDutyUser = isDutyUser;
        }

        public String getIMGPATH() {
            return IMGPATH;
        }

        public void setIMGPATH(String IMGPATH) {
            this.IMGPATH = IMGPATH;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getSTATE() {
            return STATE;
        }

        public void setSTATE(int STATE) {
            this.STATE = STATE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getDESCR() {
            return DESCR;
        }

        public void setDESCR(String DESCR) {
            this.DESCR = DESCR;
        }
    }
}
