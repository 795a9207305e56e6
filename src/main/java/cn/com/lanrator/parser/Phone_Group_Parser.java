/*
 * Turns a contacts reply into a list of phone groups, each with its own list of TelPhoneInfo
 * contacts. The "return" code is held in an InviteRoom used only for that. Only a code of 200
 * produces a list; any other code or a null input returns null. A missing group key throws out of
 * the method, while contact errors are absorbed within each group.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.InviteRoom;
import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Phone_Group_Parser extends BaseParser<List<TelPhoneGroup>>{
	@Override
	public List<TelPhoneGroup> parseJSON(String json) throws JSONException {
        if (json != null) {
        	InviteRoom room=new InviteRoom();
            JSONObject jsonObject = new JSONObject(json);
            room.requestCode = jsonObject.getInt("return");
            List<TelPhoneGroup> list = new ArrayList<TelPhoneGroup>();
            if (room.requestCode == 200) {
            	 TelPhoneGroup m;
            	 JSONArray ja=jsonObject.getJSONArray("contacts");
            	 for(int i=0;i<ja.length();i++){
            		 JSONObject params = ja.getJSONObject(i);
            		 m=new TelPhoneGroup();
            		 m.cls_id= params.getInt("ID");
            		 m.cls_name=params.getString("NAME");
            		 m.grade=params.getInt("GRADE");
            		 m.m_ArrayTelPhone=new ArrayList<TelPhoneInfo>();
            		 TelPhoneInfo cls_gruop;
            		 try {
            			 // Any failure in the nested list, such as a missing CONTACT_LIST or MEMO
            			 // key, ends that group's contact loop. Contacts read before the failure
            			 // stay, and the group is still added.
            			 JSONArray ja2=params.getJSONArray("CONTACT_LIST");
            			 for(int u=0;u<ja2.length();u++){
            				 // params is reused for each contact object; the group's own keys were
            				 // already read, so this does not change them.
            				 params = ja2.getJSONObject(u);
            				 cls_gruop=new TelPhoneInfo();
            				 cls_gruop.id=params.getInt("ID");
            				 cls_gruop.cls_phone_name=params.getString("NAME");
            				 cls_gruop.cls_phone=params.getString("MPHONE");
            				 cls_gruop.order_index=params.getInt("ORDER_INDEX");
            				 cls_gruop.memo=params.getString("MEMO");
            				 cls_gruop.is_onLine = params.getInt("IS_ONLINE");
            				 m.m_ArrayTelPhone.add(cls_gruop);
            			 }
					} catch (Exception e) {
					}
            		 list.add(m);
            	 }
            	 return list;
            }
        }
        return null;
	}
}
