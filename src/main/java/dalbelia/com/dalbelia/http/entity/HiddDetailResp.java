/*
 * Hazard detail response with one main DataBean, a reject flag string and a list of further
 * DataBean entries. Each DataBean carries create time, deadline, address and description, area and
 * property ids with their names, dutyUserId and dutyUserName, a user name, afterDes, an int score,
 * a reject note and two lists of path holders. The same DataBean type serves both the main record
 * and the list entries, so list entries expose all the same fields. All values are stored and
 * returned as given.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 隐患详情；reject 为 y 时 dataBeanList 为驳回记录
 */
public class HiddDetailResp extends CommonResponse {
    /**
     * The single main record; null until set.
     */
    private DataBean data;
    /**
     * Kept as a raw string; the class does not turn it into a boolean, so readers compare the text
     * themselves.
     */
    private String reject;
    /**
     * Shares the DataBean type with data; it is null until set, and getDataBeanList returns the
     * stored list directly.
     */
    private List<DataBean> dataBeanList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReject() {
        return reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public static class DataBean {
        /**
         * Times are strings, so no date parsing or comparison happens in this class.
         */
        private String createTime;
        private String deadline;
        private String address;
        private String descr;
        /**
         * Ids are strings, each paired with a name field; the class does not keep a pair in step,
         * so setting one leaves the other unchanged.
         */
        private String areaId;
        private String areaName;
        private String propertyId;
        private String propertyName;
        /**
         * dutyUserId and dutyUserName follow the same id-and-name pairing, with no link kept
         * between them.
         */
        private String dutyUserId;
        private String dutyUserName;
        private String userName;
        private String afterDes;
        /**
         * The only int field in DataBean, 0 until set and not range-checked.
         */
        private int score;
        /**
         * Set per entry, so each dataBeanList item can hold its own note.
         */
        private String rejectNote;
        /**
         * Two lists of path holders, null until set; their getters return the stored lists
         * themselves.
         */
        private List<SceneListBean> sceneList;
        private List<AfterSceneListBean> afterSceneList;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getDutyUserId() {
            return dutyUserId;
        }

        public void setDutyUserId(String dutyUserId) {
            this.dutyUserId = dutyUserId;
        }

        public String getDutyUserName() {
            return dutyUserName;
        }

        public void setDutyUserName(String dutyUserName) {
            this.dutyUserName = dutyUserName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAfterDes() {
            return afterDes;
        }

        public void setAfterDes(String afterDes) {
            this.afterDes = afterDes;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getRejectNote() {
            return rejectNote;
        }

        public void setRejectNote(String rejectNote) {
            this.rejectNote = rejectNote;
        }

        public List<SceneListBean> getSceneList() {
            return sceneList;
        }

        public void setSceneList(List<SceneListBean> sceneList) {
            this.sceneList = sceneList;
        }

        public List<AfterSceneListBean> getAfterSceneList() {
            return afterSceneList;
        }

        public void setAfterSceneList(List<AfterSceneListBean> afterSceneList) {
            this.afterSceneList = afterSceneList;
        }

        /**
         * Wraps one path string; it is its own class, though it matches AfterSceneListBean field
         * for field.
         */
        public static class SceneListBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Same shape as SceneListBean but a separate type, so the two lists cannot be assigned to
         * each other.
         */
        public static class AfterSceneListBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
