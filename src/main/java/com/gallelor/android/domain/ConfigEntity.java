/*
 * Plain mutable holder for server, account, meeting and audio/video settings, with defaults
 * assigned at declaration. Instance fields belong to one configuration object, while the static
 * fields hold values shared by the whole process. The int constants give meaning to the codes
 * stored in protocol, audioAlgorithm, videoCompact, hardware_expedite and applyType.
 */
package com.gallelor.android.domain;

public class ConfigEntity {
    public String serverIp = "";
    public String userName = "";
    public String passwordUser = "";
    public String passwordRoom = "";
    public String enterpriseName = "";
    /**
     * Defaults to 1, which is PROTOCOL_UDP; protocolsend uses the same default.
     */
    public int protocol = 1;
    public int protocolsend = 1;
    /**
     * 0 matches AT_MEETING below.
     */
    public int applyType = 0;
    public String roomID = "";
    public String notePath = "";
    public boolean isLiveUC = false;
    public boolean isSavePassword = true;
    public boolean isDeleteCache = true;
    public boolean isShowVideoInfo = false;
    public int isAECEnable = 0;
    public int echoTime = 80;
    /**
     * 2 is AUDIO_ALGORITHM_24.
     */
    public int audioAlgorithm = 2;
    public String previewSize = "";
    public int frameRate = 15;
    public int flow = 384;
    public int quality = 1;
    /**
     * 1 is VIDEO_COMPACT_H264, and hardware_expedite's default 0 below matches
     * VIDEO_HARDWARE_EXPEDITE.
     */
    public int videoCompact = 1;
    public int hardware_expedite = 0;
    public boolean isAutoLogin = false;
    public int UserType = 0;
    public int ClassPwd = 0;
    public int open_hard_solution = 1;
    public int open_gl = 0;
    public String m_nickName = "";
    public boolean isupnet = true;
    public boolean isdownnet = true;
    public int max_rcvvideo = 4;
    public int agree_type = 1;
    /**
     * These statics are shared by every instance and last for the process, so a change made
     * through one object is seen by all readers.
     */
    public static boolean isAppStart=true;
    public static boolean isFirstOpenApp = true;
    public static String USERNAME = "";
    public static String USERPASSWORD = "";
    public boolean m_isanonymous = false;
    public String m_mcu_infodata = "";
    public static String m_configUserName = "";
    public static String m_configPassWord = "";

    /**
     * Values stored in protocol and protocolsend.
     */
    public static final int PROTOCOL_TCP = 0;
    public static final int PROTOCOL_UDP = 1;
    public static final int PROTOCOL_MTP = 2;

    //audioAlgorithm
    public static final int AUDIO_ALGORITHM_6dot4 = 0;
    public static final int AUDIO_ALGORITHM_13 = 1;
    public static final int AUDIO_ALGORITHM_24 = 2;

    //videoCompact
    public static final int VIDEO_COMPACT_MPEG4 = 0;
    public static final int VIDEO_COMPACT_H264 = 1;

    //hardware_expedite
    public static final int VIDEO_HARDWARE_EXPEDITE = 0;
    public static final int VIDEO_HARDWARE_EXPEDITE1 = 1;

    /**
     *
     *0:会议   1:教育  2:企业直播
     * **/
    public static final int  AT_MEETING = 0;
    public static final int  AT_EDUCATION = 1;
    public static final int  AT_EUC = 2;


}
