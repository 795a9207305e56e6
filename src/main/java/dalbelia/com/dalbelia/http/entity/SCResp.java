/*
 * Holds a list of schedule entries, each with an id, a match-way code, a name, content and rule
 * text, plus a nested ExamVoBean with the exam settings for that entry. Unlike most responses here
 * it does not extend CommonResponse, so it carries only data. Lists and nested beans are handed
 * out by reference from their getters, so edits made through them change this object.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 赛程安排
 */
public class SCResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a String here, unlike the int ids in several sibling beans, so compare it with
         * equals rather than ==.
         */
        private String id;
        /**
         * matchWay is a primitive int; its codes are not defined in this class, and an absent
         * value reads as 0.
         */
        private int matchWay;
        private String name;
        private String content;
        private String rule;
        /**
         * examVo is null until set, so read it with a null check before calling its getters.
         */
        private ExamVoBean examVo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMatchWay() {
            return matchWay;
        }

        public void setMatchWay(int matchWay) {
            this.matchWay = matchWay;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public ExamVoBean getExamVo() {
            return examVo;
        }

        public void setExamVo(ExamVoBean examVo) {
            this.examVo = examVo;
        }

        /**
         * Groups the exam settings of one entry; the numeric settings are primitive ints, so any
         * missing one reads as 0 rather than null.
         */
        public static class ExamVoBean {
            private String paperName;
            private int displayMode;
            /**
             * duration and allowTimes are plain counts with no unit or limit enforced here; a 0
             * cannot be told apart from an unset value.
             */
            private int duration;
            private int allowTimes;
            /**
             * beginTime and endTime are strings, so ordering or range checks need parsing outside
             * this class.
             */
            private String beginTime;
            private String endTime;
            /**
             * isAnswerPublic and isAutoMarking are int flags, not booleans; what each value means
             * is not set out here.
             */
            private int isAnswerPublic;
            private int isAutoMarking;
            private String notice;
            /**
             * promotionNumber is a plain int with no bound checked here.
             */
            private int promotionNumber;

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public int getDisplayMode() {
                return displayMode;
            }

            public void setDisplayMode(int displayMode) {
                this.displayMode = displayMode;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getAllowTimes() {
                return allowTimes;
            }

            public void setAllowTimes(int allowTimes) {
                this.allowTimes = allowTimes;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getIsAnswerPublic() {
                return isAnswerPublic;
            }

            public void setIsAnswerPublic(int isAnswerPublic) {
                this.isAnswerPublic = isAnswerPublic;
            }

            public int getIsAutoMarking() {
                return isAutoMarking;
            }

            public void setIsAutoMarking(int isAutoMarking) {
                this.isAutoMarking = isAutoMarking;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public int getPromotionNumber() {
                return promotionNumber;
            }

            public void setPromotionNumber(int promotionNumber) {
                this.promotionNumber = promotionNumber;
            }
        }
    }
}
