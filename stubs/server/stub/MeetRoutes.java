/*
 * The live-class meeting module's servers: the web API /meetapi/dispatch?method=... (form posts of
 * cn.com.lanrator.utils.HttpUtil; the method names are the module's string resources) and the
 * meeting server's room login /meetsrv/login that the native-engine stand-in (ShadowNativeFuncs)
 * asks. Data: stubs/data/meet.json (meetRooms, each with the ownerId of the meetUsers account that
 * holds it; meetUsers; meetContactGroups, each of an ownerId; meetInvites).
 */
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.UserList;

import java.util.LinkedHashMap;

public class MeetRoutes {

    static void register() {
        StubServer.route("/meetapi/dispatch", MeetRoutes::dispatch);
        StubServer.route("/meetsrv/login", MeetRoutes::login);
    }

    private static JSONObject answer(int code) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("return", code);
        return o;
    }

    static Object dispatch(StubServer.Req req) {
        String method = String.valueOf(req.string("method"));
        switch (method) {
            case "imm.user.login": {
                String name = req.string("username");
                JSONObject user = StubServer.find(req, "meetUsers", "loginname", name);
                if (user == null || !String.valueOf(user.getString("password")).equals(req.string("password"))) {
                    return answer(401);
                }
                JSONObject o = answer(200);
                o.put("loginInfo", user);
                return o;
            }
            case "imm.room.info": {
                JSONObject room = StubServer.find(req, "meetRooms", "cid", req.string("cid"));
                if (room == null) {
                    return answer(10002);
                }
                JSONObject o = answer(200);
                o.put("roomid", room.getIntValue("roomId"));
                o.put("password", room.getString("password"));
                return o;
            }
            case "imm.contacts.get": {
                // the caller (userId: its id in the room) gets the contact groups of the account that holds its room
                Object owner = null;
                for (Object r : StubServer.table(req, "meetRooms")) {
                    for (Object a : ((JSONObject) r).getJSONArray("attendees")) {
                        if (String.valueOf(((JSONObject) a).get("userId")).equals(req.string("userId"))) {
                            owner = ((JSONObject) r).get("ownerId");
                        }
                    }
                }
                JSONArray contacts = new JSONArray();
                for (Object g : StubServer.table(req, "meetContactGroups")) {
                    if (owner != null && owner.equals(((JSONObject) g).get("ownerId"))) {
                        contacts.add(g);
                    }
                }
                JSONObject o = answer(200);
                o.put("contacts", contacts);
                return o;
            }
            case "imm.room.invite": {
                JSONObject room = StubServer.find(req, "meetRooms", "roomId", req.string("roomId"));
                if (room == null) {
                    return answer(400);
                }
                JSONObject invite = new JSONObject();
                invite.put("roomId", room.getIntValue("roomId"));
                invite.put("userId", req.string("userId"));
                invite.put("attendees", req.string("attendees"));
                StubServer.table(req, "meetInvites").add(invite);
                return answer(200);
            }
            default:
                return answer(404);
        }
    }

    /**
     * Room login of the meeting server: {"result":1, room, userId} when the room exists and the
     * room password matches (a room without password takes any), else {"result":0, "code": n} with
     * the engine's error code (1 no such room, 3 wrong password). The new user (an id unique over
     * all rooms) joins the room's attendee list.
     */
    static Object login(StubServer.Req req) {
        JSONObject room = StubServer.find(req, "meetRooms", "roomId", req.string("roomid"));
        if (room == null) {
            return StubServer.ok("result", 0, "code", NativeFuncs.ERR_INVALIDUSER);
        }
        String pwd = room.getString("password");
        if (pwd != null && !pwd.isEmpty() && !pwd.equals(req.string("classpwd"))) {
            return StubServer.ok("result", 0, "code", NativeFuncs.ERR_V_ERROR);
        }
        JSONArray attendees = room.getJSONArray("attendees");
        int userId = 10001;
        for (Object r : StubServer.table(req, "meetRooms")) {
            userId += ((JSONObject) r).getJSONArray("attendees").size();
        }
        JSONObject me = new JSONObject();
        me.put("userId", userId);
        me.put("nickName", req.string("username"));
        me.put("type", UserList.USER_TYPE_STUDENT);
        JSONArray before = (JSONArray) attendees.clone();
        attendees.add(me);
        return StubServer.ok("room", room, "userId", userId, "others", before);
    }
}
