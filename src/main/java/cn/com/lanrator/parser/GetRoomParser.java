/*
 * Reads a room reply. The "return" code is always copied, and only a code of 200 also fills the
 * room id and password. A null input gives null, and a missing required key throws JSONException.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.RoomVo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRoomParser extends BaseParser<RoomVo> {

    @Override
    public RoomVo parseJSON(String json) throws JSONException {
        if (json != null) {
            RoomVo roomVo = new RoomVo();
            JSONObject jsonObject = new JSONObject(json);
            roomVo.resCode = jsonObject.getInt("return");
            if (roomVo.resCode == 200) {
                roomVo.roomId = jsonObject.getInt("roomid");
                roomVo.roomPwd = jsonObject.getString("password");
            }
            return roomVo;
        }
        return null;
    }

}
