/*
 * Exam report response: a list of DataBean rows, one per exam, carrying id, title, typeStr, exam
 * date, partRate and passgate. Date and rates arrive as strings, so the class stores display-ready
 * text and does no formatting or arithmetic.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-考试报表
 */
public class ExamReportResp extends CommonResponse {

    /**
     * Null until set; the stored list is returned directly, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int examId;
        private String title;
        /**
         * The type is carried as text here; no mapping to the request's type codes is done in this
         * class.
         */
        private String typeStr;
        private String examDate;
        /**
         * partRate and passgate are strings, so any percent sign or rounding comes from whatever
         * set them.
         */
        private String partRate;
        private String passgate;

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getPartRate() {
            return partRate;
        }

        public void setPartRate(String partRate) {
            this.partRate = partRate;
        }

        public String getPassgate() {
            return passgate;
        }

        public void setPassgate(String passgate) {
            this.passgate = passgate;
        }
    }
}
