/*
 * Public-field bundle for one outgoing request: context, numeric and string URL, key-sorted
 * parameter map, response parser and MCU address and port.
 */
package cn.com.lanrator.vo;

import android.content.Context;

import cn.com.lanrator.parser.BaseParser;

import java.util.TreeMap;

public class Request
{
	public Context context;
	public int requestUrl;
	public TreeMap<String, String> requestDataMap;
	public BaseParser<?> jsonParser;
	public String mStrRequestUrl;
	public String mMcuIpStr = "";
	public String mMcuPortStr = "";
}
