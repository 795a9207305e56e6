package cn.com.lanrator.vo;

import java.util.List;

/** 通讯录分组: one contact group of the web API and its contacts. */
public class TelPhoneGroup {
	public int cls_id;
	public String cls_name;
	public int grade;
	public List<TelPhoneInfo> m_ArrayTelPhone;
}
