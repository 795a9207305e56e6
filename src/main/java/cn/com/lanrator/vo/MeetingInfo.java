/*
 * Serializable bag of connection and session settings for joining a room: server address and port,
 * room and user credentials, display names and several mode flags. Defaults are filled in, so a
 * new instance is usable before any field is set.
 */
package cn.com.lanrator.vo;

import java.io.Serializable;

public class MeetingInfo implements Serializable
{
	public String srvIP="master.meetsvc.example";
	public String roompass="";
	public int    roomId;
	public String username="";
	public String userpass="";
	public int    userType=2;
	public int    isAnonymous=1;
	public String nickname="";
	public String enterprisename="";
	public int sdk_mode=0;
	public int serverUTF8=1;
	public String head = "meetsvc";
	public int m_MCU_index = 2;
	public boolean m_isUserCurInfo = false;
	public boolean m_islogout = false;
	public boolean m_speakopen = false;
	public String servertcpport="11010";
	public String meetingSerial="";//会议序列码
	
	public String master_ip0="master.meetsvc.example";
	public String master_ip1="master2.meetsvc.example";
	public String master_ip2="master3.meetsvc.example";	

}
