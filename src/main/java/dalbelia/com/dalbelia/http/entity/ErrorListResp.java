/*
 * Error list response: a list of DataBean rows, each linking a wrongId, an answerId, a wrongType
 * code and the question title. The class only stores and returns these values.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class ErrorListResp extends CommonResponse {

    /**
     * Null until set; getData returns the same list object that was stored, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int wrongId;
        private int answerId;
        /**
         * An int code whose meanings are not defined in this class.
         */
        private int wrongType;
        private String questionTitle;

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

        public int getWrongType() {
            return wrongType;
        }

        public void setWrongType(int wrongType) {
            this.wrongType = wrongType;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }
    }
}
