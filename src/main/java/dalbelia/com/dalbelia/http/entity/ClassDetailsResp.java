/*
 * Models a course detail reply as a tree of plain beans. The outer object holds result, msg,
 * timestamp, a ResourceCountBean of four counters and a CourseBean; the course holds a list of
 * sections, and each section holds a list of course ware entries. Each method only reads or writes
 * one field, so no call order is required and the class fills in nothing by itself. Unset object
 * fields stay null and primitive fields stay 0 or false, so code walking down the tree must
 * null-check the course, both lists and their elements.
 */
package dalbelia.com.dalbelia.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most replies in this package it does not extend CommonResponse, so result and msg are its
 * own fields.
 */
public class ClassDetailsResp {

    private int result;
    private String msg;
    private ResourceCountBean resourceCount;
    private CourseBean course;
    /**
     * Kept as a long so values beyond 2,147,483,647 fit without overflow.
     */
    private long timestamp;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResourceCountBean getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(ResourceCountBean resourceCount) {
        this.resourceCount = resourceCount;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Four independent counters with no cross-checks; nothing here ties wareCount to the number of
     * entries actually present in the section lists.
     */
    public static class ResourceCountBean {
        private int correlationCount;
        private int wareCount;
        private int examCount;
        private int commentCount;

        public int getCorrelationCount() {
            return correlationCount;
        }

        public void setCorrelationCount(int correlationCount) {
            this.correlationCount = correlationCount;
        }

        public int getWareCount() {
            return wareCount;
        }

        public void setWareCount(int wareCount) {
            this.wareCount = wareCount;
        }

        public int getExamCount() {
            return examCount;
        }

        public void setExamCount(int examCount) {
            this.examCount = examCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }

    /**
     * Most fields start with a capital letter while the accessors use camel-case names, so the
     * field name (CourseName) and the bean property name (courseName) differ. The setters can
     * assign without this. because their parameter never shadows the field.
     */
    public static class CourseBean {
        private String CourseName;
        private double CourseCommentScore;
        private int LearnUserCount;
        private int CollectUserCount;
        private int CourseCommentUserCount;
        private String Outline;
        /**
         * The only boxed field in the course, so it alone can tell absent (null) from 0; unboxing
         * it into an int while it is null throws NullPointerException.
         */
        private Integer recordId;
        private int CourseId;
        /**
         * An int rather than a boolean; this class defines no constants saying which values mean
         * collected.
         */
        private int IsCollect;
        private int CommentCount;
        private String FrontImg;
        /**
         * The user's own score is an int while the overall CourseCommentScore is a double, so only
         * the overall score keeps fractions.
         */
        private int MyCourseCommentScore;
        private String Tags;
        /**
         * Null until set; the setter stores the caller's list reference as is, so later changes to
         * that list show through the getter.
         */
        private List<SectionListBean> sectionList;

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public double getCourseCommentScore() {
            return CourseCommentScore;
        }

        public void setCourseCommentScore(double courseCommentScore) {
            CourseCommentScore = courseCommentScore;
        }

        public int getLearnUserCount() {
            return LearnUserCount;
        }

        public void setLearnUserCount(int learnUserCount) {
            LearnUserCount = learnUserCount;
        }

        public int getCollectUserCount() {
            return CollectUserCount;
        }

        public void setCollectUserCount(int collectUserCount) {
            CollectUserCount = collectUserCount;
        }

        public int getCourseCommentUserCount() {
            return CourseCommentUserCount;
        }

        public void setCourseCommentUserCount(int courseCommentUserCount) {
            CourseCommentUserCount = courseCommentUserCount;
        }

        public String getOutline() {
            return Outline;
        }

        public void setOutline(String outline) {
            Outline = outline;
        }

        public Integer getRecordId() {
            return recordId;
        }

        public void setRecordId(Integer recordId) {
            this.recordId = recordId;
        }

        public int getCourseId() {
            return CourseId;
        }

        public void setCourseId(int courseId) {
            CourseId = courseId;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int isCollect) {
            IsCollect = isCollect;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        public String getFrontImg() {
            return FrontImg;
        }

        public void setFrontImg(String frontImg) {
            FrontImg = frontImg;
        }

        public int getMyCourseCommentScore() {
            return MyCourseCommentScore;
        }

        public void setMyCourseCommentScore(int myCourseCommentScore) {
            MyCourseCommentScore = myCourseCommentScore;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * One section of the course; its ware entries hang off courseWareList.
         */
        public static class SectionListBean {
            private String descr;
            private String SectionName;
            private int SectionId;

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            /**
             * Declared after the descr accessors, which has no effect on behaviour; like
             * sectionList it is stored by reference and is null until set.
             */
            private List<CourseWareListBean> courseWareList;

            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String sectionName) {
                SectionName = sectionName;
            }

            public int getSectionId() {
                return SectionId;
            }

            public void setSectionId(int sectionId) {
                SectionId = sectionId;
            }

            public List<CourseWareListBean> getCourseWareList() {
                return courseWareList;
            }

            public void setCourseWareList(List<CourseWareListBean> courseWareList) {
                this.courseWareList = courseWareList;
            }

            /**
             * Implements Serializable so a single entry can go through Java serialization on its
             * own. Every field is a primitive, a boolean or a String, all serializable; a new
             * field of a non-serializable type would make serialization fail with
             * NotSerializableException.
             */
            public static class CourseWareListBean implements Serializable{
                private int CanSpeed;
                private String FrontImg;
                private String Path;
                /**
                 * Progress is an int while total and current are Strings; nothing here converts
                 * between them or checks current against total.
                 */
                private int Progress;
                private String total;
                private String current;
                /**
                 * An int with no constants defined in this class, so the meaning of each value is
                 * not fixed here.
                 */
                private int Type;
                private String WareName;
                private String FileName;
                private int WareId;
                /**
                 * Stored separately from any enclosing SectionListBean's SectionId; nothing keeps
                 * the two equal, so code that sets one must set the other itself.
                 */
                private int sectionId;
                /**
                 * A boolean, so it defaults to false until set, unlike the int flags elsewhere in
                 * the tree.
                 */
                private boolean showFace;

                public boolean isShowFace() {
                    return showFace;
                }

                public void setShowFace(boolean showFace) {
                    this.showFace = showFace;
                }

                public int getCanSpeed() {
                    return CanSpeed;
                }

                public void setCanSpeed(int canSpeed) {
                    CanSpeed = canSpeed;
                }

                public String getFrontImg() {
                    return FrontImg;
                }

                public void setFrontImg(String frontImg) {
                    FrontImg = frontImg;
                }

                public String getPath() {
                    return Path;
                }

                public void setPath(String path) {
                    Path = path;
                }

                public int getProgress() {
                    return Progress;
                }

                public void setProgress(int progress) {
                    Progress = progress;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getCurrent() {
                    return current;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int type) {
                    Type = type;
                }

                public String getWareName() {
                    return WareName;
                }

                public void setWareName(String wareName) {
                    WareName = wareName;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String fileName) {
                    FileName = fileName;
                }

                public int getWareId() {
                    return WareId;
                }

                public void setWareId(int wareId) {
                    WareId = wareId;
                }

                public int getSectionId() {
                    return sectionId;
                }

                public void setSectionId(int sectionId) {
                    this.sectionId = sectionId;
                }
            }
        }
    }
}
