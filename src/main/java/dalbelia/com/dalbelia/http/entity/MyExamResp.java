/*
 * Extends CommonResponse with a list of exam entries. Each DataListBean holds flags, scores,
 * counts, times and ids for one exam, with plain accessors only. No method computes anything, so
 * rules such as pass or fail, attempts left or time left must be worked out by callers from these
 * raw fields. The list is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class MyExamResp extends CommonResponse {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * The only boolean flag in the entry; the other yes/no style fields (isAutoMarking,
         * IsGoIn, isAntiCheating, IsAllowAppExam, Pass) are ints, so they default to 0 instead of
         * false and need an explicit value comparison.
         */
        private boolean faceRecogn;
        private int isAutoMarking;
        private int Id;
        private int score;
        /**
         * ExamState is a String with no defined values here, so state checks must compare text
         * with equals.
         */
        private String ExamState;
        /**
         * AllowTimes and GoInTestTimes are independent ints; nothing here stops GoInTestTimes from
         * exceeding AllowTimes, so attempts left (for example 3 allowed minus 1 used gives 2) is
         * left to callers.
         */
        private int AllowTimes;
        private int Duration;
        /**
         * Pass is stored as an int beside score and PassScore; nothing here derives it from them,
         * so a caller comparing score with PassScore (for example 72 against 60) may disagree with
         * the stored Pass.
         */
        private int Pass;
        private int GoInTestTimes;
        private int TotalScore;
        private int IsGoIn;
        private int isAntiCheating;
        private int SubmitDuration;
        private int IsAllowAppExam;
        private int PassScore;
        private String ExamTitle;
        private int ExamOrder;
        /**
         * Begin and end times are Strings, never parsed or ordered here.
         */
        private String ExamEndTime;
        private String ExamBeginTime;
        /**
         * RemainingTime, Duration and SubmitDuration are bare ints whose unit this class does not
         * fix.
         */
        private int RemainingTime;
        private int ExamAssignId;
        /**
         * arrangeId is a String while the other ids (Id, ExamAssignId) are ints, so it cannot be
         * compared with them without conversion.
         */
        private String arrangeId;
        /**
         * A lower-case int type beside the capitalised fields; its values are not defined in this
         * class.
         */
        private int type;

        public boolean isFaceRecogn() {
            return faceRecogn;
        }

        public void setFaceRecogn(boolean faceRecogn) {
            this.faceRecogn = faceRecogn;
        }

        public int getSubmitDuration() {
            return SubmitDuration;
        }

        public void setSubmitDuration(int submitDuration) {
            SubmitDuration = submitDuration;
        }

        public int getExamOrder() {
            return ExamOrder;
        }

        public void setExamOrder(int examOrder) {
            ExamOrder = examOrder;
        }

        public int getIsAllowAppExam() {
            return IsAllowAppExam;
        }

        public void setIsAllowAppExam(int isAllowAppExam) {
            IsAllowAppExam = isAllowAppExam;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getAllowTimes() {
            return AllowTimes;
        }

        public void setAllowTimes(int allowTimes) {
            AllowTimes = allowTimes;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int duration) {
            Duration = duration;
        }

        public String getExamState() {
            return ExamState;
        }

        public void setExamState(String examState) {
            ExamState = examState;
        }

        public int getPass() {
            return Pass;
        }

        public void setPass(int pass) {
            Pass = pass;
        }

        public int getGoInTestTimes() {
            return GoInTestTimes;
        }

        public void setGoInTestTimes(int goInTestTimes) {
            GoInTestTimes = goInTestTimes;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int totalScore) {
            TotalScore = totalScore;
        }

        public int getIsGoIn() {
            return IsGoIn;
        }

        public void setIsGoIn(int isGoIn) {
            IsGoIn = isGoIn;
        }

        public int getPassScore() {
            return PassScore;
        }

        public void setPassScore(int passScore) {
            PassScore = passScore;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String examTitle) {
            ExamTitle = examTitle;
        }

        public String getExamEndTime() {
            return ExamEndTime;
        }

        public void setExamEndTime(String examEndTime) {
            ExamEndTime = examEndTime;
        }

        public String getExamBeginTime() {
            return ExamBeginTime;
        }

        public void setExamBeginTime(String examBeginTime) {
            ExamBeginTime = examBeginTime;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int remainingTime) {
            RemainingTime = remainingTime;
        }

        public int getExamAssignId() {
            return ExamAssignId;
        }

        public void setExamAssignId(int examAssignId) {
            ExamAssignId = examAssignId;
        }


        public int getIsAutoMarking() {
            return isAutoMarking;
        }

        public void setIsAutoMarking(int isAutoMarking) {
            this.isAutoMarking = isAutoMarking;
        }

        public int getIsAntiCheating() {
            return isAntiCheating;
        }

        public void setIsAntiCheating(int isAntiCheating) {
            this.isAntiCheating = isAntiCheating;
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
}
