/*
 * Plain public-field record of a logged-in user's names, id, contact details, organisation number
 * and a request code.
 */
package cn.com.lanrator.vo;

public class LoginUserInfo
{
	public String  username;
	public String  usernumber;
	public int     userId;
	public String  loginname;
	public String  password;
	public String  mailaddr;
	public String  mphone;
	public String  nickname;
	public String  orgnumber;
	public int     requestCode;
}
