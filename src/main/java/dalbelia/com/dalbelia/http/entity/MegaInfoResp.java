/*
 * Wraps contest details in a single data object. DataBean holds the text sections, the
 * registration flag and a list of AwardListBean prize entries. Getters return the stored
 * references, so nested lists are shared with whoever set them. The class does not extend
 * CommonResponse and everything sits under data, which is null until set, so callers reach the
 * details through getData() and must check it first.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 知识竞赛详情；needApproval 0 无需报名，3 已报名，4 未报名
 */
public class MegaInfoResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String detail;
        private String processDescription;
        private String qualification;
        /**
         * An instance whose needApproval was never set reads 0, the same value the class comment
         * gives a meaning to, so an unset object and an explicit 0 look alike.
         */
        private int needApproval;
        private List<AwardListBean> awardList;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getProcessDescription() {
            return processDescription;
        }

        public void setProcessDescription(String processDescription) {
            this.processDescription = processDescription;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public int getNeedApproval() {
            return needApproval;
        }

        public void setNeedApproval(int needApproval) {
            this.needApproval = needApproval;
        }

        public List<AwardListBean> getAwardList() {
            return awardList;
        }

        public void setAwardList(List<AwardListBean> awardList) {
            this.awardList = awardList;
        }

        /**
         * Nested inside DataBean, so outside code names it MegaInfoResp.DataBean.AwardListBean.
         */
        public static class AwardListBean {
            private String coverImage;
            private String awardName;
            private String prizeName;
            /**
             * A primitive int, so an absent count reads 0.
             */
            private int totalCount;

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getAwardName() {
                return awardName;
            }

            public void setAwardName(String awardName) {
                this.awardName = awardName;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
