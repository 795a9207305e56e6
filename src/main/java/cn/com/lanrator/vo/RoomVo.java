/*
 * Minimal room record: id, password, cid and a result code.
 */
package cn.com.lanrator.vo;

public class RoomVo {
	
	public int roomId = 0;
	public String roomPwd = "";
	public String cid = "";
	public int resCode;

}
