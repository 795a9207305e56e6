/*
 * Stand-in for the meeting module's native engine (libamProtocolJni_2.2 + libamonline_Jni, loaded by
 * com.belrelor.android.Natives.NativeFuncs), as a Robolectric shadow of NativeFuncs: register it with
 * robolectric.properties "shadows=stub.ShadowNativeFuncs" (or @Config(shadows = ...)).
 * nativeConnectServer logs in to the room the way the engine does, against the meeting server that
 * the params name (srvip, through the hosts file: the stub server's /meetsrv/login), and then calls
 * back on its own thread as the engine does: room name (16), login init (2: my user id, room type,
 * max bandwidth), one user-login (3) for each attendee and me, the end of the user list (14), the
 * room's combined streams (36: current id, count, then id, width, height, bandwidth, codec each); or
 * login failed (1) with the server's error code. nativeCompressBegin returns a handle,
 * nativeCallUserPhone accepts a number (1) and reports the call (19); the whiteboard, chat and
 * stream choice calls are kept in `sent` (what went to the meeting). Every other native call does
 * nothing.
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrelor.android.Natives.ConfigInfo;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.UserList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

@Implements(NativeFuncs.class)
public class ShadowNativeFuncs {

    /** Names of the calls that went to the meeting (whiteboard, chat, phone, logout), oldest first. */
    public static final List<String> sent = new ArrayList<>();
    /** The last whiteboard data that went to the meeting. */
    public static volatile byte[] lastEwb;
    private static final AtomicLong handles = new AtomicLong();
    private static volatile boolean loggedIn;

    @Implementation
    protected static void init() {
        // the native libraries are this stand-in
    }

    @Implementation
    protected static void nativeConnectServer(byte[] str, int status, int mode) {
        final boolean utf8 = new String(str, Charset.forName("GBK")).contains("&serverutf8=1");
        final Map<String, String> p = params(new String(str, Charset.forName(utf8 ? "UTF-8" : "GBK")));
        Thread t = new Thread(() -> connect(p, utf8 ? "UTF-8" : "GBK"), "meeting-engine");
        t.setDaemon(true);
        t.start();
    }

    @Implementation
    protected static void nativeLogoutServer() {
        loggedIn = false;
        record("logout");
    }

    @Implementation
    protected static long nativeCompressBegin(int width, int height, int fps, int bps, int csd, int outfps,
                                              byte[] talksrv, boolean asynchronous) {
        return handles.incrementAndGet();
    }

    @Implementation
    protected static int nativeCallUserPhone(byte[] numberStr, byte[] agwbuf) {
        String number = new String(numberStr).trim();
        if (!loggedIn || !number.matches("\\d{3,}")) {
            return 0;
        }
        record("call " + number);
        callback(ConfigInfo.CNTS_CALLPHONE, le(0));
        return 1;
    }

    @Implementation
    protected static int nativeEWBData(byte[] ewb, int flag) {
        lastEwb = java.util.Arrays.copyOf(ewb, flag);
        record("ewb " + flag);
        return 0;
    }

    @Implementation
    protected static int nativeEWBDataToUser(byte[] ewb, int flag, int userid, int param) {
        record("ewb-to " + userid);
        return 0;
    }

    @Implementation
    protected static void nativeSelectCombineStream(int index) {
        record("stream " + index);
    }

    @Implementation
    protected static void nativeChatText(byte[] text, int length) {
        record("chat " + new String(text, 0, Math.min(length, text.length), Charset.forName("GBK")));
    }

    private static synchronized void record(String what) {
        sent.add(what);
    }

    private static void connect(Map<String, String> p, String charset) {
        String srv = p.get("srvip");
        JSONObject answer;
        try {
            answer = post("http://" + srv + "/meetsrv/login", p);
        } catch (Exception e) {
            callback(ConfigInfo.CNTS_LoginFailed, le(NativeFuncs.ERR_FAIL_CONNECT));
            return;
        }
        if (answer.getIntValue("result") != 1) {
            callback(ConfigInfo.CNTS_LoginFailed, le(answer.getIntValue("code")));
            return;
        }
        JSONObject room = answer.getJSONObject("room");
        int me = answer.getIntValue("userId");
        loggedIn = true;
        callback(ConfigInfo.CNTS_RoomName, text(room.getString("roomName"), charset));
        ByteArrayOutputStream init = new ByteArrayOutputStream();
        write(init, le(me));
        write(init, le(room.getIntValue("roomType")));
        write(init, le(room.getIntValue("maxBandwidth")));
        callback(ConfigInfo.CNTS_LoginInit, init.toByteArray());
        JSONArray users = answer.getJSONArray("others");
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            callback(ConfigInfo.CNTS_UserLogin, user(u.getIntValue("userId"), u.getIntValue("type"), u.getString("nickName"), charset));
        }
        callback(ConfigInfo.CNTS_UserLogin, user(me, UserList.USER_TYPE_STUDENT, p.get("username"), charset));
        callback(ConfigInfo.CNTS_USERLIST, le(users.size() + 1));
        JSONArray streams = room.getJSONArray("streams");
        if (streams != null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            write(b, le(streams.getJSONObject(0).getIntValue("id")));
            write(b, le(streams.size()));
            for (Object o : streams) {
                JSONObject s = (JSONObject) o;
                for (String key : new String[]{"id", "width", "height", "bandwidth", "codec"}) {
                    write(b, le(s.getIntValue(key)));
                }
            }
            callback(ConfigInfo.CNTS_CombineStreamInfo, b.toByteArray());
        }
    }

    /** CNTS_UserLogin data: id, status, camera status, camera count, type, terminal, name, details flag. */
    private static byte[] user(int id, int type, String name, String charset) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(b, le(id));
        write(b, le(0));
        write(b, le(0));
        write(b, le(0));
        write(b, le(type));
        write(b, le(UserList.USER_EX_TYPE_EX_ANDROID));
        write(b, text(name, charset));
        write(b, le(1));
        return b.toByteArray();
    }

    private static void callback(int cmd, byte[] data) {
        NativeFuncs.callbackStatus(data, data.length, cmd);
    }

    private static byte[] text(String s, String charset) {
        byte[] t = (s == null ? "" : s).getBytes(Charset.forName(charset));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(b, le(t.length));
        write(b, t);
        return b.toByteArray();
    }

    private static byte[] le(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static void write(ByteArrayOutputStream b, byte[] bytes) {
        b.write(bytes, 0, bytes.length);
    }

    private static Map<String, String> params(String s) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                p.put(kv.substring(0, eq).toLowerCase(), kv.substring(eq + 1));
            }
        }
        return p;
    }

    private static JSONObject post(String url, Map<String, String> p) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(5000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return JSON.parseObject(new String(b.toByteArray(), "UTF-8"));
        }
    }
}
