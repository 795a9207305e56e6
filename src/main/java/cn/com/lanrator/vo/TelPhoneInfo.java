package cn.com.lanrator.vo;

/** 通讯录联系人: one contact of a group; isSelect marks it for the invitation. */
public class TelPhoneInfo {
	public int id;
	public String cls_phone_name;
	public String cls_phone;
	public int order_index;
	public String memo;
	public int is_onLine;
	public boolean isSelect;
}
