/*
 * Keeps the meeting roster as a map from user ID to UserInfo. It turns binary packets from the
 * native layer into user records, reading each integer as 4 bytes through UDPServer.toIntegerLE;
 * packet types are the full list, a login, a logout and camera status. addUser sorts each stored
 * user into a display group and updates the shared UserStatus flags, posting handler message 1004
 * when a teacher is added. onSetStatus flips one status bit on a stored user, which may post other
 * handler messages. The nested UserOtherStatus and VideoShowInfo types describe a user's cameras,
 * and UserInfo.setUos carries each channel's showing flag across updates.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Message;

import com.belrelor.android.Natives.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance owns its own map, which callers may also read directly through m_usermap;
 * m_userTEACHERid is static and shared by every instance.
 */
public class UserList {

    private final static String TAG = "UserList";

    // 用户终端扩展类型
    public final static int USER_EX_TYPE_GK_H323 = 0; // 该用户经由H323接入
    public final static int USER_EX_TYPE_GK_SIP = 6; // 该用户经由SIP接入
    /**
     * Shares the value 0 with USER_EX_TYPE_GK_H323, so comparing utpEx with either constant
     * matches the same users.
     */
    public final static int USER_EX_TYPE_PC = 0; // 用户使用的是PC
    public final static int USER_EX_TYPE_EX_SDK = 50; // 用户使用的是SDK
    public final static int USER_EX_TYPE_EX_IPHONE = 51; // 用户使用的是IPHONE
    public final static int USER_EX_TYPE_EX_IPAD = 52; // 用户使用的是IPAD
    public final static int USER_EX_TYPE_EX_ANDROID = 53; // 用户使用的是ANDROID终端
    public final static int USER_EX_TYPE_EX_WINPHONE = 54; // 用户使用的是WINPHONE终端
    public final static int USER_EX_TYPE_EX_HARDWARE = 55; // 用户使用的是硬件终端
    public final static int USER_EX_TYPE_EX_ONLINE = 56; // 用户使用的是网页终端
    public final static int USER_EX_TYPE_EX_TELEPRESENCE = 57; // 用户使用的是TELEPRESENCE终端
    public final static int USER_EX_TYPE_EX_MAC = 58; //用户使用的是MAC终端
    public final static int USER_EX_TYPE_EX_TV = 59; //用户使用的是TV终端

    /**
     * Role codes compared with UserInfo.type; TEACHER and ASSISTANT get their own display groups
     * in addUser, and onUserLogin discards MCU and REC users.
     */
    public static final int USER_TYPE_TEACHER = 1;
    public static final int USER_TYPE_STUDENT = 2;
    public static final int USER_TYPE_ASSISTANT = 3;    //助教
    public static final int USER_TYPE_REC = 31;        // 录音机
    public static final int USER_TYPE_MCU = 32;
    public final static int USER_TYPE_CALLPHONE = 9;    //打电话用户
    public static final int USER_TYPE_IPHONE = 11;
    public static final int USER_TYPE_IPAD = 12;
    public static final int USER_TYPE_APHONE = 13;
    public static final int USER_TYPE_WPHONE = 14;
    public static final int USER_TYPE_APAD = 15;
    public static final int USER_TYPE_WPAD = 16;

    /**
     * Written by addUser each time a teacher is stored; it stays -1 until then and is not reset
     * when users are removed.
     */
    public static int m_userTEACHERid = -1;

    /**
     * This class only stores and returns the chosen sort type; no sorting happens here.
     */
    public final static int USERLIST_SORT_TYPE_NONE = 0;       // 用户排序方式:不排序
    public final static int USERLIST_SORT_TYPE_ID = 1;         // 用户排序方式:根据userID排序
    public final static int USERLIST_SORT_TYPE_NICKNAME = 2;   // 用户排序方式:根据用户名排序

    /**
     * Cast from the constructor's Context, so passing any other Context type throws
     * ClassCastException.
     */
    public ActiveMeeting7Activity mContext;

    private int mSortType = USERLIST_SORT_TYPE_NICKNAME;

    /**
     * Keyed by userID, so adding a user whose ID is already present replaces the earlier record.
     */
    public HashMap<Integer, UserInfo> m_usermap = null;

    public UserList(Context context) {
        mContext = (ActiveMeeting7Activity) context;
        m_usermap = new HashMap<Integer, UserInfo>();
    }

    /**
     * Scans the values for the local user's entry and reports whether its type is ASSISTANT;
     * returns false when the local user is not in the map.
     */
    public boolean isASSISTANT() {
        if (m_usermap != null) {
            if (m_usermap.size() > 0) {
                for (UserInfo userinfo : m_usermap.values()) {

                    if (userinfo.userID == UserStatus.mMyUserID) {

                        if (userinfo.type == USER_TYPE_ASSISTANT) {
                            return true;
                        } else {
                            return false;
                        }


                    }
                }
            }
        }
        return false;
    }

    /**
     * @param uos 设置uos
     */
    public void setUserOtherStatus(UserOtherStatus uos) {
        // Does nothing for unknown IDs; for known users setUos decides whether the new camera data
        // replaces the old.
        UserInfo userinfo = getUserById(uos.userID);
        if (userinfo != null) {
            userinfo.setUos(uos);
        }
    }

    public int getSortType() {
        return mSortType;
    }

    public void setSortType(int mSortType) {
        this.mSortType = mSortType;
    }

    /**
     * Returns null both when the map is missing and when the ID is absent.
     */
    public UserInfo getUserById(int userid) {

        if (m_usermap != null) {
            return m_usermap.get(userid);
        }
        return null;
    }

    /**
     * 添加用户
     */
    public void addUser(UserInfo user) {

        // A null user is ignored before any shared flag changes.
        if (user == null) {
            return;
        }
        // isInsert records that a role already chose the group, so the status-based grouping below
        // is skipped. Later checks overwrite earlier ones: a local user who is also the teacher
        // gets 1 and then ends with 2.
        boolean isInsert = false;
        if (user.userID == UserStatus.mMyUserID) {
            user.collection = 1;
            isInsert = true;
        }
        if (user.type == USER_TYPE_TEACHER) {
            user.collection = 2;
            isInsert = true;
            // 刷新用户列表
            Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1004);
            if (user.userID == UserStatus.mMyUserID) {
                UserStatus.bIsAdmin = true;

            } else {
                UserStatus.bIsAdmin = false;
            }
            m_userTEACHERid = user.userID;
            ActiveMeeting7Activity.mHandler.sendMessage(msg);
        } else if (user.type == USER_TYPE_ASSISTANT) {

            user.collection = 3;
            isInsert = true;
            // Only a local assistant sets bIsAssistant and posts 1004; this method never sets
            // bIsAssistant back to false.
            if (user.userID == UserStatus.mMyUserID) {
                UserStatus.bIsAssistant = true;
                // 刷新用户列表
                Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1004);
                ActiveMeeting7Activity.mHandler.sendMessage(msg);
            }
        }

        // Voicecast takes priority over a raised hand, so a user with both bits lands in group 4;
        // everyone else lands in 6.
        if (!isInsert) {
            if ((user.status & UserStatus.ST_VOICECAST) != 0) {
                user.collection = 4;
            } else if ((user.status & UserStatus.ST_HANDUP) != 0) {
                user.collection = 5;
            } else {
                user.collection = 6;
            }
        }

        // Only a true isShowing1 is carried over from the previous record for this ID. The new
        // object then replaces the old one, so the old record's other fields, uos included, are
        // not kept.
        UserInfo userinfo = getUserById(user.userID);
        if (userinfo != null) {
            if (userinfo.isShowing1) {
                user.isShowing1 = userinfo.isShowing1;
            }
        }

        m_usermap.put(user.userID, user);
    }


    /**
     * Always returns null, even when a user was removed; callers needing the removed record must
     * fetch it first.
     */
    public UserInfo removeUserById(int uid) {
        if (m_usermap != null) {
            m_usermap.remove(uid);
        }
        return null;
    }

    /**
     * Decodes a full-list packet into a new map and returns it without changing the m_usermap
     * field; an empty packet yields null.
     */
    public HashMap<Integer, UserInfo> onGetUserListData(byte[] data, int len) {
        if (len == 0)
            return null;

        // This local variable shadows the field, so the field is left untouched.
        HashMap<Integer, UserInfo> m_usermap = null;
        UserInfo userdata = null;

        m_usermap = new HashMap<Integer, UserInfo>();

        byte[] b_buff = new byte[4];
        // Name buffer starting at 128 bytes; it is replaced by a larger one when a longer name
        // arrives and is reused between records, but only its first n_len bytes are decoded.
        byte[] b_n = new byte[128];
        int m_all = 0;
        int i = 0;
        // The first 4 bytes hold the record count.
        System.arraycopy(data, i, b_buff, 0, 4);
        m_all = UDPServer.toIntegerLE(b_buff);
        i += 4;
        // Each record has seven 4-byte fields (28 bytes) ahead of its name bytes; for example, a
        // 6-byte name makes the record 34 bytes long.
        for (int k = 0; k < m_all; k++) {
            userdata = new UserInfo();

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.userID = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.status = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.vidCapStatus = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.nCapCount = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.type = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            userdata.utpEx = UDPServer.toIntegerLE(b_buff);

            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            int n_len = UDPServer.toIntegerLE(b_buff);
            // A negative or oversized name length ends the loop, discarding the current record and
            // returning those parsed so far.
            if (n_len < 0 || n_len > len - i || n_len > data.length - i) {
                break;
            }
            if (n_len > b_n.length) {
                b_n = new byte[n_len];
            }
            System.arraycopy(data, i, b_n, 0, n_len);

            i += n_len;
            if (n_len > 0) {
                try {
                    userdata.nickName = ActiveMeeting7Activity.localHelper.getStringFromeServerString(b_n, 0, n_len);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the list contains the local user, the activity's name and picture are
                // refreshed from it.
                if (userdata.userID == UserStatus.mMyUserID) {

                    mContext.mUserName = userdata.nickName;
                    mContext.SetBitmap();
                }
            }
            // Users whose status is 0 are left out of the returned map.
            if (userdata.status != 0) {
                m_usermap.put(userdata.userID, userdata);
            }


        }

        return m_usermap;
    }

    /**
     * Decodes one login packet into a UserInfo, or returns null when the user should not be added.
     */
    public UserInfo onUserLogin(byte[] data, int len) {

        if (len == 0) {
            return null;
        }

        UserInfo user = null;

        byte[] b_buff = new byte[4];
        byte[] b_n = null;
        int i = 0;
        user = new UserInfo();

        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.userID = UDPServer.toIntegerLE(b_buff);
        //获取用户状态
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.status = UDPServer.toIntegerLE(b_buff);
        //获取用户摄像头状态
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.vidCapStatus = UDPServer.toIntegerLE(b_buff);
        //获取用户摄像头数量
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.nCapCount = UDPServer.toIntegerLE(b_buff);
        //获取用户角色类型
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.type = UDPServer.toIntegerLE(b_buff);

        // MCU and recorder users are dropped before utpEx is read.
        if (user.type == USER_TYPE_MCU || user.type == USER_TYPE_REC) {
            return null;
        }
        //获取用户端类型
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.utpEx = UDPServer.toIntegerLE(b_buff);

        // The name section is read only when bytes remain after the six fixed fields (24 bytes).
        if (i < len) {
            //获取用户昵称字节数
            System.arraycopy(data, i, b_buff, 0, 4);
            i += 4;
            int n_len = UDPServer.toIntegerLE(b_buff);

            // A bad name length drops the whole login.
            if (n_len < 0 || n_len > len - i || n_len > data.length - i) {
                return null;
            }

            b_n = new byte[n_len];

            System.arraycopy(data, i, b_n, 0, n_len);

            i += n_len;

            if (n_len > 0) {
                try {
                    user.nickName = ActiveMeeting7Activity.localHelper.getStringFromeServerString(b_n, 0, n_len);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the local user logs in with the APAD type, the activity exits and no user is
            // returned.
            if (user.userID == UserStatus.mMyUserID) {
                if (user.type == UserList.USER_TYPE_APAD) {
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.exit();
                    return null;
                }

                mContext.mUserName = user.nickName;
                //设置用户
                UserStatus.mMyuser = user;

                //设置用户头像
                mContext.SetBitmap();

            }
        }

        // A trailing 4-byte details flag is read after the name, even when the name section was
        // skipped.
        System.arraycopy(data, i, b_buff, 0, 4);
        i += 4;
        user.bHaveGetDetailsInfo = UDPServer.toIntegerLE(b_buff);

        // If the local user has no details yet, a native details request is sent and null is
        // returned, so the caller does not add this record.
        if (user.userID == UserStatus.mMyUserID) {
            if (user.bHaveGetDetailsInfo == 0) {
                NativeFuncs.nativeAskUserDetails(UserStatus.mMyUserID);
                return null;
            }
        }

        return user;
    }

    /**
     * Returns -1 for an empty packet; otherwise returns the user ID in the first 4 bytes and
     * ignores the rest.
     */
    public int onUserLogout(byte[] data, int len) {

        if (len <= 0) {
            return -1;
        }
        byte[] b_buff = new byte[4];
        int user_id = 0;
        int i = 0;
        System.arraycopy(data, i, b_buff, 0, 4);
        user_id = UDPServer.toIntegerLE(b_buff);

        return user_id;
    }

    /**
     * 设置状态
     *
     * @param userid 用户ID
     * @param status 标示
     * @param open   开或者关
     * @return true 成功
     */
    public Boolean onSetStatus(int userid, int status, int open) {

        // Finds the user by scanning the values rather than by a map lookup. Only the first set
        // bit in the fixed order screencast, assist-run-course, handup, voicecast, videocast,
        // camera, speaker is applied: HANDUP|VOICECAST with open 1 sets only HANDUP. Any open
        // value other than 1 clears the bit.
        UserInfo userinfo = null;
        for (Iterator<UserInfo> iterator = m_usermap.values().iterator(); iterator
                .hasNext(); ) {
            userinfo = iterator.next();
            if (userinfo.userID == userid) {
                break;
            }
            // Reset on every miss so that userinfo is null when the scan finishes without a match.
            userinfo = null;

        }
        if (userinfo == null) {
            return false;
        }

        if ((UserStatus.ST_SCREENCAST & status) != 0) {
            if (open == 1) {
                userinfo.status |= UserStatus.ST_SCREENCAST;
            } else {
                userinfo.status &= ~UserStatus.ST_SCREENCAST;
            }


            return true;
        }

        if ((UserStatus.ST_ASSIS_RUN_COURSE & status) != 0) {
            if (open == 1) {
                // Opening assist-run-course makes this user the current speaker ID.
                ActiveMeeting7Activity.m_speakid = userid;
                userinfo.status |= UserStatus.ST_ASSIS_RUN_COURSE;
            } else {
                userinfo.status &= ~UserStatus.ST_ASSIS_RUN_COURSE;
                // When the local teacher or assistant loses assist-run-course, message 1042 is
                // posted.
                if (userinfo.userID == UserStatus.mMyUserID) {
                    if (userinfo.type == UserList.USER_TYPE_ASSISTANT || userinfo.type == UserList.USER_TYPE_TEACHER) {
                        Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1042);
                        ActiveMeeting7Activity.mHandler.sendMessage(msg);
                    }
                }
            }
            return true;
        }

        if ((UserStatus.ST_HANDUP & status) != 0) {
            if (open == 1) {
                userinfo.status |= UserStatus.ST_HANDUP;
            } else {
                userinfo.status &= ~UserStatus.ST_HANDUP;
            }

            // The local user's raised-hand flag in UserStatus follows the bit.
            if (userid == UserStatus.mMyUserID) {
                if (open == 1) {
                    UserStatus.bHandup = true;
                } else {
                    UserStatus.bHandup = false;
                }
            }
            return true;
        }

        if ((UserStatus.ST_VOICECAST & status) != 0) {
            if (open == 1) {
                userinfo.status |= UserStatus.ST_VOICECAST;
            } else {
                userinfo.status &= ~UserStatus.ST_VOICECAST;
            }
            return true;
        }

        if ((UserStatus.ST_VIDEOCAST & status) != 0) {
            if (open == 1) {
                userinfo.status |= UserStatus.ST_VIDEOCAST;
            } else {
                userinfo.status &= ~UserStatus.ST_VIDEOCAST;
            }

            return true;
        }


        if ((UserStatus.ST_HAVE_CAMERA & status) != 0) {
            if (open == 1) {
                userinfo.status |= UserStatus.ST_HAVE_CAMERA;
            } else {
                userinfo.status &= ~UserStatus.ST_HAVE_CAMERA;
            }
            // Message 1067 is posted only when the room type is 0.
            if (ActiveMeeting7Activity.m_roomtype == 0) {
                Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1067);
                ActiveMeeting7Activity.mHandler.sendMessage(msg);
            }
            return true;
        }

        if ((status & UserStatus.ST_SPEAKER) != 0) {

            if (open == 1) {
                // A teacher or assistant getting the speaker bit does not change m_speakid.
                if (userinfo.type == USER_TYPE_ASSISTANT
                        || userinfo.type == USER_TYPE_TEACHER) {

                } else {
                    ActiveMeeting7Activity.m_speakid = userid;
                }
                userinfo.status |= UserStatus.ST_SPEAKER;
            } else {
                userinfo.status &= ~UserStatus.ST_SPEAKER;
            }
            // Storing the record again recomputes its group and, for a teacher or local assistant,
            // reposts 1004 and resets the shared role flags.
            addUser(userinfo);
            return true;
        }

        return false;
    }

    /**
     * 获取用户摄像头信息
     *
     * @param buffer 数据源数组
     * @param len    数据长度
     */
    public UserOtherStatus onUserOtherStatus(byte[] buffer, int len) {
        // Requires the 16-byte header: user ID, camera bitmask, default camera and camera count.
        if (len < 16) {
            return null;
        }

        int i = 0;
        int captureCount = 0;
        int vidCapStatus = 0;
        int mainVidCap = 0;
        byte[] intBuf = new byte[4];
        System.arraycopy(buffer, i, intBuf, 0, 4);
        i += 4;

        // 用户id
        int userID = UDPServer.toIntegerLE(intBuf);
        System.arraycopy(buffer, i, intBuf, 0, 4);
        i += 4;

        //用户摄像头状态
        vidCapStatus = UDPServer.toIntegerLE(intBuf);
        System.arraycopy(buffer, i, intBuf, 0, 4);
        i += 4;

        //用户默认打开的摄像头
        mainVidCap = UDPServer.toIntegerLE(intBuf);
        System.arraycopy(buffer, i, intBuf, 0, 4);
        i += 4;

        //摄像头数量
        captureCount = UDPServer.toIntegerLE(intBuf);
        ArrayList<VideoShowInfo> arrVidCap = new ArrayList<UserList.VideoShowInfo>();
        // The "all video" entry with channel -1 always comes first in the list.
        arrVidCap.add(new VideoShowInfo(-1, mContext.getString(R.string.imm_all_video), false));

        // Bit k of vidCapStatus enables camera k, whose label uses k+1; for example, mask 0b101
        // with count 3 gives the entries -1, 0 (label 1) and 2 (label 3).
        for (int k = 0; k < captureCount; k++) {
            int nFlag = 1 << k;
            if ((vidCapStatus & nFlag) == nFlag) {
                arrVidCap.add(new VideoShowInfo(k, mContext.getString(R.string.imm_video) + (k + 1), false));
            }
        }
        // With exactly five cameras and bit 4 set, the last entry's channel becomes 100 while its
        // label is unchanged; mask 0x10 gives entries -1 and 4, and 4 becomes 100.
        if (captureCount == 5) {
            int nFlag = 1 << (captureCount - 1);
            if ((vidCapStatus & nFlag) == nFlag) {
                arrVidCap.get(arrVidCap.size() - 1).setChannel(100);
            }
        }

        return new UserOtherStatus(userID, vidCapStatus, mainVidCap, captureCount, arrVidCap);
    }

    /**
     * Since && binds tighter than ||, the condition is true for any teacher or assistant, or for
     * any user with the speaker bit.
     */
    public boolean HaveSpeakerOrAdmin() {
        for (UserInfo userinfo : m_usermap.values()) {
            if (userinfo.type == USER_TYPE_TEACHER || userinfo.type == USER_TYPE_ASSISTANT || (userinfo.status & UserStatus.ST_SPEAKER) != 0 && userinfo.type != USER_TYPE_TEACHER
                    && userinfo.type != USER_TYPE_ASSISTANT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only speakers who are neither teacher nor assistant.
     */
    public boolean HaveSpeaker() {
        for (UserInfo userinfo : m_usermap.values()) {
            if ((userinfo.status & UserStatus.ST_SPEAKER) != 0 && userinfo.type != USER_TYPE_TEACHER
                    && userinfo.type != USER_TYPE_ASSISTANT) {
                return true;
            }
        }
        return false;
    }

    public boolean HaveTeacherORAssistant() {
        for (UserInfo userinfo : m_usermap.values()) {
            if (userinfo.type == USER_TYPE_TEACHER
                    || userinfo.type == USER_TYPE_ASSISTANT) {
                return true;
            }
        }
        return false;
    }

    /**
     * An inner, non-static class, so creating one needs a UserList instance.
     */
    public class UserInfo {


        public UserInfo() {
            super();
        }

        /**
         * Copies only the ID, status, type, name and uos reference; every other field keeps its
         * default value. A null name becomes an empty string.
         */
        public UserInfo(UserInfo info) {
            this.userID = info.userID;
            this.status = info.status;
            this.type = info.type;
            this.nickName = new String(info.nickName == null ? "" : info.nickName);
            this.uos = info.uos;

        }

        public int userID = -1;
        public int status;
        //用户类型
        public int type;
        //摄像头状态
        public int vidCapStatus;
        //摄像头数量
        public int nCapCount;
        /**
         * Display group, which stays 10 until addUser assigns a value from 1 to 6.
         */
        int collection = 10;
        /**
         * Set from the trailing details flag in a login packet.
         */
        int bHaveGetDetailsInfo = 0;
        boolean m_GetUserDetail = false;
        public int utpEx = -1;
        public String nickName = "";
        /**
         * Cached value, refreshed from uos by isShowing().
         */
        public boolean isShowing = false;
        int isSpeaking;
        public boolean isShowing1;

        public UserOtherStatus uos;


        public void setShowing(boolean isShowing) {
            this.isShowing = isShowing;
        }

        /**
         * @return the uos
         */
        public UserOtherStatus getUos() {
            return uos;
        }

        /**
         * @param uos 设置
         */
        public void setUos(UserOtherStatus uos) {
            // A null argument simply clears uos.
            if (uos != null) {
                if (this.uos != null && this.uos.isShowing()) {
                    // If the old status is showing and both lists have the same length, the new
                    // status is ignored entirely, including its bitmask and default camera.
                    if (this.uos.arrVidCap.size() == uos.arrVidCap.size()) {
                        return;

                    }

                    // 保留旧状态中各通道的显示状态
                    UserOtherStatus u = this.uos;
                    this.uos = uos;
                    int m_count = this.uos.arrVidCap.size();
                    for (int k = 0; k < m_count; k++) {
                        // Channels found in the old list keep their showing flag; new channels
                        // stay false.
                        VideoShowInfo info = u.findByChannel(this.uos.arrVidCap.get(k).nChannel);
                        if (info != null) {
                            this.uos.arrVidCap.get(k).setShowing(info.isShowing);
                        }
                    }
                } else {
                    this.uos = uos;
                }
            } else {
                this.uos = uos;
            }

        }

        public VideoShowInfo findByChannel(int channel) {
            if (uos != null) {
                return uos.findByChannel(channel);
            }
            return null;
        }

        /**
         * 返回该类用户,摄像头是否显示中
         */
        public boolean isShowing() {
            // Derived from uos when present; otherwise it returns the last value given to
            // setShowing.
            if (uos != null) {
                isShowing = uos.isShowing();
            }
            return isShowing;
        }

        public int getCapCount() {
            if (uos != null) {
                // The count includes the "all" entry, so a user with two enabled cameras returns
                // 3.
                return uos.arrVidCap.size();

            } else {
                return 0;
            }
        }

        public List<VideoShowInfo> getCapArray() {
            if (uos != null) {
                // Returns the live list, so changes made through it affect this user's status.
                return uos.arrVidCap;

            } else {
                return null;
            }

        }
    }

    /**
     * Camera state for one user, as built by onUserOtherStatus.
     */
    public class UserOtherStatus {
        public int userID;
        /**
         * 视频设备状态
         */
        public int vidCapStatus;
        /**
         * 默认视频通道
         */
        public int mainVidCap;
        // 摄像头数
        public int captureCount;
        public List<VideoShowInfo> arrVidCap;

        /**
         * Starts with an empty camera list and zero mask, default camera and count.
         */
        public UserOtherStatus(int userID) {
            super();
            this.userID = userID;
            arrVidCap = new ArrayList<UserList.VideoShowInfo>();
        }

        public UserOtherStatus(int userID, int vidCapStatus, int mainVidCap, int captureCount, List<VideoShowInfo> arrVidCap) {
            super();
            this.userID = userID;
            this.vidCapStatus = vidCapStatus;
            this.mainVidCap = mainVidCap;
            this.captureCount = captureCount;
            this.arrVidCap = arrVidCap;
        }

        /**
         * Returns the first entry with this channel; channel -1 finds the "all" entry.
         */
        public VideoShowInfo findByChannel(int channel) {
            for (VideoShowInfo info : arrVidCap) {
                if (info.nChannel == channel) {
                    return info;
                }
            }
            return null;
        }

        /**
         * 返回该类用户,摄像头是否有显示中状态
         */
        public boolean isShowing() {
            // True if at least one entry is showing, the "all" entry included.
            for (VideoShowInfo info : arrVidCap) {
                if (info.isShowing()) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * One selectable video entry: a channel number, a display label and whether it is showing.
     */
    public class VideoShowInfo {
        private int nChannel;
        private String videoName;
        private boolean isShowing;

        public VideoShowInfo(int nChannel, String videoName, boolean isShowing) {
            super();
            this.nChannel = nChannel;
            this.videoName = videoName;
            this.isShowing = isShowing;
        }

        /**
         * @param isShowing the isShowing to set
         */
        public void setShowing(boolean isShowing) {
            this.isShowing = isShowing;
        }

        /**
         * @return the isShowing
         */
        public boolean isShowing() {
            return isShowing;
        }

        /**
         * @param nChannel the nChannel to set
         */
        public void setChannel(int nChannel) {
            // Changes only the number; the label keeps the text it was built with.
            this.nChannel = nChannel;
        }

        /**
         * @return the nChannel
         */
        public int getChannel() {
            return nChannel;
        }

        /**
         * @return the videoName
         */
        public String getVideoName() {
            return videoName;
        }

    }
}
