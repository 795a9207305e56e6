/*
 * Parses a room-list payload into ClassInfo entries and sorts them for display. The payload is
 * little-endian: a room count, then per room four integers, a length-prefixed name, a
 * length-prefixed password and two more integers. Every read is checked with fitsInBuffer, and a
 * record that would run past the data ends parsing while keeping the rooms already read. Each call
 * replaces the list and then sorts it with SetRoomList.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;

import com.gallelor.android.util.HanziToPinyinCls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassList {
	
	/**
	 * One room record; pingyinName holds one uppercase letter or "#" derived from the name and is
	 * used as the sort key after online count.
	 */
	public class ClassInfo
	{
		public int roomid;
		public int nOnlineUser;
		public int nTotalUser;
		public int nTOnline;
		public String roomName;
		public String pingyinName;
		public String roomPass;
		int roomtype;
		int utp;
		
	}
	private ActiveMeeting7Activity mContext;	
	public List<ClassInfo> roomList = null;	
	private HanziToPinyinCls hanziToPinyinCls;

	public ClassList(Context context) {
		mContext = (ActiveMeeting7Activity)context;
		roomList = new ArrayList<ClassInfo>();
		hanziToPinyinCls=HanziToPinyinCls.getInstance();
	}
	
	public void OnGetRoomListData(byte[] buf, int length)
	{
		// Zero length returns before clearing, so the previous list stays.
		if(length == 0){
			return;
		}
		if(roomList.size() > 0)
		{
			roomList.clear();
		}
		int pos = 0;
		byte[] myByte = new byte[length];
		// Reads are bounded by both the reported length and the real array size; myByte is length
		// bytes, enough for any field that passes the check.
		int end = Math.min(length, buf.length);
		if(!fitsInBuffer(pos, 4, end)){
			SetRoomList();
			return;
		}
		System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;
		int nRoomCount = UDPServer.toIntegerLE(myByte);
		
		for(int i = 0; i < nRoomCount; i++){
			// 20 bytes covers the four integers plus the name length.
			if(!fitsInBuffer(pos, 20, end))
				break;
			ClassInfo m_roomInfo = new ClassInfo();
		
			//房间ID
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;			
			m_roomInfo.roomid = UDPServer.toIntegerLE(myByte);
			//userCount			
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;			
			m_roomInfo.nOnlineUser = UDPServer.toIntegerLE(myByte);
			//总人数
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;			
			m_roomInfo.nTotalUser = UDPServer.toIntegerLE(myByte);
			//联网人数
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;			
			m_roomInfo.nTOnline = UDPServer.toIntegerLE(myByte);
			//会议名称	
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;			
			int msgLen = UDPServer.toIntegerLE(myByte);
			if(msgLen > 0 && !fitsInBuffer(pos, msgLen, end))
				break;
			if(msgLen > 0)
			{
				System.arraycopy(buf, pos, myByte, 0, msgLen);pos += msgLen;
				try {
					// The name is decoded by localHelper and U+FFFD replacement characters are
					// removed. An empty name leaves roomName and pingyinName null, and an
					// exception here can also leave pingyinName null.
					m_roomInfo.roomName = mContext.localHelper.getStringFromeServerString(myByte, 0, msgLen);	
					m_roomInfo.roomName=m_roomInfo.roomName.replaceAll("\ufffd", "");
					/**获取会议名称首字母，做拼音名称*/
					String strPinyin=hanziToPinyinCls.getPinYin(m_roomInfo.roomName).substring(0,1).toUpperCase();
					// Example: pinyin starting with "b" gives "B"; a name starting with a digit
					// gives "#".
					if(strPinyin.matches("[A-Z]")){
						m_roomInfo.pingyinName=strPinyin.toUpperCase();//A-Z
					}
					else{
						m_roomInfo.pingyinName="#";//#
					}				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
			}
			
			if(!fitsInBuffer(pos, 4, end))
				break;
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;
			msgLen = UDPServer.toIntegerLE(myByte);
			if(msgLen > 0 && !fitsInBuffer(pos, msgLen, end))
				break;
			if(msgLen>0)
			{
				System.arraycopy(buf, pos, myByte, 0, msgLen);pos += msgLen;
				// The password is decoded with the platform default charset; a zero or negative
				// length stores null.
				m_roomInfo.roomPass = new String(myByte, 0, msgLen);  
			}
			else
			{
				m_roomInfo.roomPass = null;
			}
			
			// Checks both trailing integers at once, so a record cut inside them is dropped whole.
			if(!fitsInBuffer(pos, 8, end))
				break;
			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;
			m_roomInfo.roomtype = UDPServer.toIntegerLE(myByte);

			System.arraycopy(buf, pos, myByte, 0, 4);pos += 4;
			m_roomInfo.utp = UDPServer.toIntegerLE(myByte);

			if(roomList != null)
				roomList.add(m_roomInfo);
		}
		SetRoomList();
	}
	
	private static boolean fitsInBuffer(int pos, int count, int end) {
		// Compares count with end - pos instead of pos + count, so a huge length from the data
		// cannot overflow. Example: with pos 10 and end 30, count 20 fits but 21 does not.
		return count >= 0 && pos >= 0 && pos <= end && count <= end - pos;
	}
	
	public void SetRoomList(){
		try {
			// more online users first, then by pinyin initial
			Collections.sort(roomList, new Comparator<ClassInfo>() {
	            public int compare (ClassInfo person1, ClassInfo person2) {
	            	int j;
	                try{
		            	if (person1.nOnlineUser > person2.nOnlineUser){
		            		j = -1;
		            	}else if(person1.nOnlineUser == person2.nOnlineUser){
		            		if(person1.pingyinName == null || person2.pingyinName == null){
		            			j = (person1.pingyinName == null ? 1 : 0) - (person2.pingyinName == null ? 1 : 0);
		            		}else{
		            			j = person1.pingyinName.compareTo(person2.pingyinName);
		            		}
		            	}
		            	else{
		            		j = 1;
		            	}
	            	}catch (Exception e){
	            		j = 1;
	            	}
	            	return j;
	            }
	        });
		}catch(Exception e){
			
		}
		
	}
	
	public void LoginRoom(int nRoomId){
	}
}
