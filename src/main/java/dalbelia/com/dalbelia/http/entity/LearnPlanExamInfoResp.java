/*
 * Learning-plan exam info response wrapping one DataBean with the paper name, total and pass
 * scores, a score, allowTimes and testTimes counts, an isAllowedAppExam flag and an assignInfoId.
 * All values are stored as received, and nothing here decides a pass or counts remaining attempts.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class LearnPlanExamInfoResp extends CommonResponse {

    /**
     * Null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String paperName;
        private int totalScore;
        private int passScore;
        /**
         * No relation to passScore or totalScore is enforced; a check such as score >= passScore,
         * for example 72 against 60, is not done in this class.
         */
        private int score;
        /**
         * allowTimes and testTimes are separate ints; a remaining count, for example 3 minus 1
         * giving 2, is not computed here.
         */
        private int allowTimes;
        /**
         * An int flag, not a boolean, so its values are codes that are not defined here.
         */
        private int isAllowedAppExam;
        private int testTimes;
        private int assignInfoId;

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getPassScore() {
            return passScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getAllowTimes() {
            return allowTimes;
        }

        public void setAllowTimes(int allowTimes) {
            this.allowTimes = allowTimes;
        }

        public int getIsAllowedAppExam() {
            return isAllowedAppExam;
        }

        public void setIsAllowedAppExam(int isAllowedAppExam) {
            this.isAllowedAppExam = isAllowedAppExam;
        }

        public int getTestTimes() {
            return testTimes;
        }

        public void setTestTimes(int testTimes) {
            this.testTimes = testTimes;
        }

        public int getAssignInfoId() {
            return assignInfoId;
        }

        public void setAssignInfoId(int assignInfoId) {
            this.assignInfoId = assignInfoId;
        }
    }
}
