/*
 * Holds a response's status, info text and untyped result; resultToInteger gives 0 for a null
 * result and casts anything else to Integer.
 */
package cn.com.lanrator.vo;

public class Response
{
	public int resultToInteger()
	{
		return result == null ? 0 : (Integer)result;
	}
	
	public int     status;
	public String  info;
	public Object  result;
}
