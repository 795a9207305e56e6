/*
 * Extends CommonResponse with a comment page: totalCount and a list of DataListBean entries.
 * totalCount is kept separately from the list, so it can differ from dataList.size(), and the list
 * is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class GetCourseCommentResp extends CommonResponse {

    /**
     * Nothing links this value to dataList, so paging logic must not assume it equals the list
     * length.
     */
    private int totalCount;
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One comment; most fields start with a capital letter, so the setters assign without this.
     * because their parameters never shadow the fields.
     */
    public static class DataListBean {
        private String Comment;
        /**
         * Typed Object, so it can hold any reference type, including null; callers must check its
         * runtime type with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object CommentScore;
        private int UserId;
        private String CommentTime;
        private String Realname;
        private String Photo;
        private int CommentId;

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public Object getCommentScore() {
            return CommentScore;
        }

        public void setCommentScore(Object commentScore) {
            CommentScore = commentScore;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getCommentTime() {
            return CommentTime;
        }

        public void setCommentTime(String commentTime) {
            CommentTime = commentTime;
        }

        public String getRealname() {
            return Realname;
        }

        public void setRealname(String realname) {
            Realname = realname;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int commentId) {
            CommentId = commentId;
        }
    }
}
