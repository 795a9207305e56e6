/*
 * Stub server paths of the main screen, messages, user info and settings: the home course lists
 * (/appRes/getTopCourse, getCourseWithoutLogin), the scanned-user check (/appUser/checkQueryUser),
 * messages (/appMsg/...), user details, info change, QR code, photo upload and password change
 * (/appUser/...), study time (/appTrain/getStudyedContent) and the version check
 * (/appVersion/versionUpdate). Seed: stubs/data/main.json (messages, userInfos, studyTimes,
 * appVersions), the users of login.json and the courses (with favourites and comments) of
 * course.json; writes change those tables.
 */
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import stub.StubServer.Req;

import static stub.StubServer.fail;
import static stub.StubServer.find;
import static stub.StubServer.ok;
import static stub.StubServer.page;
import static stub.StubServer.route;
import static stub.StubServer.table;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        // 首页课程：type 1 最新（按上传时间），2 最热（按学习人数），取前 num 条
        route("/appRes/getTopCourse.action", MainRoutes::topCourses);
        route("/appRes/getCourseWithoutLogin.action", MainRoutes::topCourses);

        // 扫码查询学员：被查询人与查询人同一公司时 isSameCompany 1
        route("/appUser/checkQueryUser.action", req -> {
            JSONObject asker = find(req, "users", "uid", req.body.get("uid"));
            JSONObject queried = find(req, "users", "uid", req.body.get("qid"));
            if (asker == null || queried == null) {
                return fail("用户不存在");
            }
            boolean same = asker.getString("domain").equals(queried.getString("domain"));
            return ok("isSameCompany", same ? 1 : 0);
        });

        // 消息：未读数、列表（按发送时间倒序分页）、详情（读后标记已读）、删除
        route("/appMsg/getMessageCountIsNotRead.action", req -> {
            int count = 0;
            for (JSONObject m : messages(req)) {
                if (m.getIntValue("isRead") == 0) {
                    count++;
                }
            }
            return ok("isNotReadCount", count);
        });
        route("/appMsg/getRecMessageList.action", req -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : messages(req)) {
                JSONObject row = new JSONObject();
                row.put("messageId", m.get("messageId"));
                row.put("title", m.get("title"));
                row.put("sendTime", m.get("sendTime"));
                row.put("isRead", m.get("isRead"));
                rows.add(row);
            }
            return ok("dataList", page(rows, req.integer("pageIndex", 1), req.integer("pageSize", 10)));
        });
        route("/appMsg/getMessageDetail.action", req -> {
            JSONObject m = message(req, req.body.get("messageId"));
            if (m == null) {
                return fail("消息不存在");
            }
            m.put("isRead", 1);
            return ok("title", m.get("title"), "sendTime", m.get("sendTime"), "content", m.get("content"));
        });
        route("/appMsg/deleteMessage.action", req -> {
            int removed = 0;
            for (String id : String.valueOf(req.body.get("messageIds")).split(",")) {
                JSONObject m = message(req, id.trim());
                if (m != null && table(req, "messages").remove(m)) {
                    removed++;
                }
            }
            return removed > 0 ? ok("msg", "删除成功") : fail("消息不存在");
        });

        // 用户信息：qid 有值时查被扫码的学员，否则查登录用户
        route("/appUser/getUserDetail.action", req -> {
            int qid = req.integer("qid", 0);
            JSONObject user = find(req, "users", "uid", qid > 0 ? qid : req.body.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            JSONObject info = userInfo(req, user.get("uid"));
            JSONObject data = new JSONObject();
            for (String k : new String[]{"realname", "postName", "idCard", "photo", "deptName"}) {
                data.put(k, user.get(k));
            }
            for (String k : new String[]{"birthday", "phone", "email"}) {
                data.put(k, info.get(k));
            }
            return ok("data", data);
        });
        route("/appUser/updateUserInfo.action", req -> {
            if (find(req, "users", "uid", req.body.get("uid")) == null) {
                return fail("用户不存在");
            }
            JSONObject info = userInfo(req, req.body.get("uid"));
            for (String k : new String[]{"birthday", "phone", "email"}) {
                if (req.string(k) != null) {
                    info.put(k, req.string(k));
                }
            }
            return ok();
        });
        route("/appUser/getUserQRCode.action", req -> {
            JSONObject user = find(req, "users", "uid", req.body.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            String path = "/qrcode/user_" + user.getIntValue("uid") + ".png";
            byte[] png = qrCode("{\"userId\":" + user.getIntValue("uid") + "}");
            route(path, r -> png);
            return ok("qRCodePath", path);
        });
        route("/appUser/uploadUserPhoto.action", req -> {
            JSONObject user = find(req, "users", "uid", req.body.get("uid"));
            String img = req.string("imgfileStr");
            if (user == null || img == null || img.indexOf(',') < 0 || img.endsWith(",")) {
                return fail("上传失败");
            }
            byte[] bytes = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
            String path = "/upload/photo/" + user.getIntValue("uid") + "_" + System.currentTimeMillis() + ".jpg";
            route(path, r -> bytes);
            user.put("photo", path);
            return ok("photo", path);
        });
        // 修改密码：原密码须与登录密码一致，新密码即下次登录的密码
        route("/appUser/uploadUserPwd.action", req -> {
            JSONObject user = find(req, "users", "uid", req.body.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!user.getString("pwd").equals(req.string("oldPwd"))) {
                return fail("原密码错误");
            }
            if (req.string("pwd") == null || req.string("pwd").isEmpty()) {
                return fail("新密码不能为空");
            }
            user.put("pwd", req.string("pwd"));
            return ok("msg", "修改成功");
        });

        // 学习时长：按类型累计分钟数
        route("/appTrain/getStudyedContent.action", req -> {
            int independent = 0;
            int plan = 0;
            for (Object o : table(req, "studyTimes")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("uid") == req.integer("uid", 0)) {
                    if ("plan".equals(t.getString("kind"))) {
                        plan += t.getIntValue("minutes");
                    } else {
                        independent += t.getIntValue("minutes");
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("independent", independent + "分钟");
            data.put("studyPlan", plan + "分钟");
            return ok("data", data);
        });

        // 版本检查：最新的版本（verCode 最大）；比较由 App 做
        route("/appVersion/versionUpdate.action", req -> {
            JSONObject latest = null;
            for (Object o : table(req, "appVersions")) {
                JSONObject v = (JSONObject) o;
                if (latest == null || v.getIntValue("verCode") > latest.getIntValue("verCode")) {
                    latest = v;
                }
            }
            return latest == null ? fail("暂无版本") : ok("data", latest);
        });
    }

    /** The courses of course.json with their counts from its favourites and comments. */
    private static Object topCourses(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(req, "courses")) {
            JSONObject c = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"courseId", "courseName", "frontImg", "createTime", "learnUserCount", "dataSources", "externalId"}) {
                row.put(k, c.get(k));
            }
            int collects = 0;
            int mine = 0;
            for (Object f : table(req, "courseFavourites")) {
                if (((JSONObject) f).getIntValue("courseId") == c.getIntValue("courseId")) {
                    collects++;
                    mine |= ((JSONObject) f).getIntValue("uid") == req.integer("uid", 0) ? 1 : 0;
                }
            }
            int comments = 0;
            double score = 0;
            for (Object m : table(req, "courseComments")) {
                if (((JSONObject) m).getIntValue("courseId") == c.getIntValue("courseId")) {
                    comments++;
                    score += ((JSONObject) m).getDoubleValue("score");
                }
            }
            row.put("collectUserCount", collects);
            row.put("isCollect", mine);
            row.put("courseCommentUserCount", comments);
            row.put("courseCommentScore", comments == 0 ? 0 : score / comments);
            rows.add(row);
        }
        String key = req.integer("type", 1) == 2 ? "learnUserCount" : "createTime";
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue(key)).reversed());
        JSONArray out = page(new JSONArray(new ArrayList<>(rows)), 1, req.integer("num", 10));
        return ok("recordCount", rows.size(), "timestamp", System.currentTimeMillis(), "dataList", out);
    }

    /** The logged-in user's messages, newest first. */
    private static List<JSONObject> messages(Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(req, "messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("uid") == req.integer("uid", 0)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.getString("sendTime")).reversed());
        return out;
    }

    private static JSONObject message(Req req, Object messageId) {
        for (JSONObject m : messages(req)) {
            if (String.valueOf(m.get("messageId")).equals(String.valueOf(messageId))) {
                return m;
            }
        }
        return null;
    }

    /** The user's row of userInfos (birthday, phone, email), made empty when there is none. */
    private static JSONObject userInfo(Req req, Object uid) {
        JSONObject info = find(req, "userInfos", "uid", uid);
        if (info == null) {
            info = new JSONObject();
            info.put("uid", uid);
            table(req, "userInfos").add(info);
        }
        return info;
    }

    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
