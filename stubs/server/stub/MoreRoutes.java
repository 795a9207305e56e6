/*
 * Stub server paths of the More tab: hazard investigations (/appHidd), questionnaires (/appQuestion),
 * the attendance page (/appFace), live classes (/appLive), knowledge contests (/appMega) and training
 * sign-in and photos (/appTrain). Answers come from the tables of stubs/data/more.json and the users
 * of login.json; writes change those tables.
 */
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import stub.StubServer.Req;

import static stub.StubServer.fail;
import static stub.StubServer.find;
import static stub.StubServer.ok;
import static stub.StubServer.page;
import static stub.StubServer.route;
import static stub.StubServer.table;

final class MoreRoutes {

    private MoreRoutes() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" compared with now: -1 before, 0 inside [begin, end], 1 after. */
    static int period(String begin, String end) {
        String n = now();
        if (n.compareTo(begin) < 0) {
            return -1;
        }
        return n.compareTo(end.length() == 10 ? end + " 23:59:59" : end) > 0 ? 1 : 0;
    }

    static JSONObject user(Req req, Object uid) {
        return find(req, "users", "uid", uid);
    }

    static boolean contains(JSONArray a, Object v) {
        for (Object o : a) {
            if (String.valueOf(o).equals(String.valueOf(v))) {
                return true;
            }
        }
        return false;
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    /** Serves an uploaded "data:image/...;base64,..." picture at its path (on any host). */
    static void serve(String path, String dataUrl) {
        byte[] bytes = Base64.getMimeDecoder().decode(dataUrl.substring(dataUrl.indexOf(',') + 1));
        route(path, r -> bytes);
    }

    static void register() {
        hidd();
        question();
        live();
        mega();
        train();
    }

    // ---- 隐患排查 ----

    private static void hidd() {
        route("/appHidd/getList.action", req -> {
            int uid = req.integer("uid", 0);
            String state = str(req.string("state"));
            JSONArray rows = new JSONArray();
            JSONArray all = table(req, "hidds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject h = all.getJSONObject(i);
                boolean mine = h.getIntValue("userId") == uid;
                boolean duty = String.valueOf(uid).equals(h.getString("dutyUserId")) && h.getIntValue("STATE") > 0;
                if ((mine || duty) && (state.isEmpty() || state.equals(h.getString("STATE")))) {
                    JSONObject r = new JSONObject();
                    for (String k : new String[]{"ID", "STATE", "isSame", "ADDRESS", "CREATETIME", "DESCR"}) {
                        r.put(k, h.get(k));
                    }
                    JSONArray scene = h.getJSONArray("sceneList");
                    r.put("IMGPATH", scene.isEmpty() ? "" : scene.getJSONObject(0).getString("path"));
                    r.put("isDutyUser", String.valueOf(uid).equals(h.getString("dutyUserId")) ? "y" : "n");
                    rows.add(r);
                }
            }
            return ok("data", page(rows, req.integer("page", 1), req.integer("pageSize", 16)));
        });
        route("/appHidd/add.action", req -> saveHidd(req, false));
        route("/appHidd/addNew.action", req -> saveHidd(req, true));
        route("/appHidd/detail.action", req -> {
            JSONObject h = find(req, "hidds", "ID", req.integer("id", 0));
            if (h == null) {
                return fail("记录不存在");
            }
            JSONObject d = detailBean(req, h);
            JSONArray rejects = h.getJSONArray("rejects");
            return ok("data", d, "reject", rejects.isEmpty() ? "n" : "y", "dataBeanList", rejects);
        });
        route("/appHidd/delete.action", req -> {
            JSONObject h = find(req, "hidds", "ID", req.integer("id", 0));
            if (h == null || h.getIntValue("userId") != req.integer("uid", 0) || h.getIntValue("STATE") != 0) {
                return fail("只能删除自己未提交的记录");
            }
            table(req, "hidds").remove(h);
            return ok();
        });
        route("/appHidd/submitAfter.action", req -> {
            JSONObject h = find(req, "hidds", "ID", req.integer("id", 0));
            if (h == null || h.getIntValue("STATE") != 1 || !String.valueOf(req.integer("uid", 0)).equals(h.getString("dutyUserId"))) {
                return fail("不是待整改的记录");
            }
            h.put("afterDes", req.string("afterDes"));
            h.put("afterSceneList", images(h, req.string("imageStr"), "a", new JSONArray()));
            h.put("STATE", 2);
            return ok();
        });
        route("/appHidd/reject.action", req -> {
            JSONObject h = find(req, "hidds", "ID", req.string("id"));
            if (h == null || h.getIntValue("STATE") != 2) {
                return fail("不是待审核的记录");
            }
            if ("3".equals(req.string("state"))) {
                h.put("score", Integer.parseInt(req.string("score")));
                h.put("STATE", 3);
            } else if ("1".equals(req.string("state"))) {
                JSONObject r = new JSONObject();
                r.put("rejectNote", req.string("rejectNote"));
                r.put("createTime", now());
                r.put("afterDes", h.getString("afterDes"));
                r.put("afterSceneList", h.getJSONArray("afterSceneList"));
                h.getJSONArray("rejects").add(r);
                h.put("afterDes", "");
                h.put("afterSceneList", new JSONArray());
                h.put("STATE", 1);
            } else {
                return fail("state?");
            }
            return ok();
        });
        route("/appHidd/getHiddenDutyData.action", req -> {
            String type = str(req.string("type"));
            JSONArray data = new JSONArray();
            if (type.equals("1") || type.equals("2")) {
                for (Object o : table(req, type.equals("1") ? "hiddAreas" : "hiddProperties")) {
                    JSONObject a = (JSONObject) o;
                    String sub = str(req.string("subCompanyId"));
                    if (type.equals("2") || sub.isEmpty() || sub.equals(a.getString("subCompanyId"))) {
                        data.add(new JSONObject().fluentPut("id", a.getString("id")).fluentPut("name", a.getString("name")));
                    }
                }
            } else if (type.equals("3")) {
                JSONObject area = find(req, "hiddAreas", "id", req.string("areaId"));
                if (area != null) {
                    for (Object uid : area.getJSONArray("dutyUids")) {
                        JSONObject u = user(req, uid);
                        data.add(new JSONObject().fluentPut("id", String.valueOf(uid)).fluentPut("name", u == null ? "" : u.getString("realname")));
                    }
                }
            } else {
                return fail("type?");
            }
            return ok("data", data);
        });
    }

    /** add (state 0 draft, 1 to the duty user) and addNew (found and put right at once: 1 ends as done). */
    private static Object saveHidd(Req req, boolean same) {
        int uid = req.integer("uid", 0);
        String id = str(req.string("id"));
        JSONObject h;
        if (id.isEmpty()) {
            h = new JSONObject();
            int max = 100;
            for (Object o : table(req, "hidds")) {
                max = Math.max(max, ((JSONObject) o).getIntValue("ID"));
            }
            h.put("ID", max + 1);
            h.put("userId", uid);
            h.put("sceneList", new JSONArray());
            h.put("afterSceneList", new JSONArray());
            h.put("rejects", new JSONArray());
            h.put("score", 0);
            table(req, "hidds").add(h);
        } else {
            h = find(req, "hidds", "ID", id);
            if (h == null || h.getIntValue("userId") != uid || h.getIntValue("STATE") != 0) {
                return fail("只能修改自己未提交的记录");
            }
        }
        int state = req.integer("state", 0);
        if (state == 1 && (str(req.string("dutyUserId")).isEmpty() || find(req, "hiddAreas", "id", req.string("areaId")) == null)) {
            return fail("请选择检查区域和责任人");
        }
        h.put("isSame", same ? "y" : "n");
        h.put("ADDRESS", req.string("address"));
        h.put("CREATETIME", str(req.string("findDate")).isEmpty() ? now() : req.string("findDate"));
        h.put("DESCR", req.string("descr"));
        h.put("areaId", req.string("areaId"));
        h.put("propertyId", req.string("propertyId"));
        h.put("dutyUserId", req.string("dutyUserId"));
        h.put("deadline", req.string("deadline"));
        h.put("sceneList", images(h, req.string("imageStr"), "", h.getJSONArray("sceneList")));
        if (same) {
            h.put("afterDes", req.string("afterDes"));
            h.put("afterSceneList", images(h, req.string("afterImageStr"), "a", h.getJSONArray("afterSceneList")));
            h.put("score", Integer.parseInt(str(req.string("score")).isEmpty() ? "0" : req.string("score")));
        }
        h.put("STATE", state == 1 && same ? 3 : state);
        return ok();
    }

    /** A JSON array of three "data:image/...;base64," strings ("" keeps the old picture of that place) into picture paths. */
    private static JSONArray images(JSONObject h, String imageStr, String prefix, JSONArray old) {
        JSONArray out = new JSONArray();
        JSONArray pics = imageStr == null || imageStr.isEmpty() ? new JSONArray() : JSONArray.parseArray(imageStr);
        for (int i = 0; i < 3; i++) {
            String pic = i < pics.size() ? pics.getString(i) : "";
            if (pic != null && pic.startsWith("data:image")) {
                String path = "/upload/hidd/" + h.get("ID") + "_" + prefix + i + ".png";
                serve(path, pic);
                out.add(new JSONObject().fluentPut("path", path));
            } else if (i < old.size()) {
                out.add(old.get(i));
            }
        }
        return out;
    }

    private static JSONObject detailBean(Req req, JSONObject h) {
        JSONObject d = new JSONObject();
        JSONObject area = find(req, "hiddAreas", "id", h.getString("areaId"));
        JSONObject prop = find(req, "hiddProperties", "id", h.getString("propertyId"));
        JSONObject duty = user(req, h.getString("dutyUserId"));
        JSONObject reporter = user(req, h.get("userId"));
        d.put("createTime", h.getString("CREATETIME"));
        d.put("address", h.getString("ADDRESS"));
        d.put("descr", h.getString("DESCR"));
        d.put("deadline", h.getString("deadline"));
        d.put("areaId", h.getString("areaId"));
        d.put("areaName", area == null ? "" : area.getString("name"));
        d.put("propertyId", h.getString("propertyId"));
        d.put("propertyName", prop == null ? "" : prop.getString("name"));
        d.put("dutyUserId", h.getString("dutyUserId"));
        d.put("dutyUserName", duty == null ? "" : duty.getString("realname"));
        d.put("userName", reporter == null ? "" : reporter.getString("realname"));
        d.put("afterDes", h.getString("afterDes"));
        d.put("score", h.getIntValue("score"));
        d.put("sceneList", h.getJSONArray("sceneList"));
        d.put("afterSceneList", h.getJSONArray("afterSceneList"));
        return d;
    }

    // ---- 问卷、考勤页 ----

    private static void question() {
        route("/appQuestion/qustionList.action", req -> {
            JSONArray data = new JSONArray();
            for (Object o : table(req, "questionnaires")) {
                JSONObject q = (JSONObject) o;
                data.add(new JSONObject().fluentPut("id", q.get("id")).fluentPut("title", q.get("title"))
                        .fluentPut("beginTime", q.get("beginTime")).fluentPut("endTime", q.get("endTime"))
                        .fluentPut("status", q.getJSONObject("answers").containsKey(str(req.string("uid"))) ? 2 : 1)
                        .fluentPut("isPeriod", period(q.getString("beginTime"), q.getString("endTime")) == 0 ? 1 : 0));
            }
            return ok("data", data);
        });
        route("/appQuestion/toEnterQuestionnaire.action", req -> questionPage(req, true));
        route("/appQuestion/toEnterQuestionnaireDetail.action", req -> questionPage(req, false));
        route("/appQuestion/submitQuestionnaire.action", req -> {
            JSONObject q = find(req, "questionnaires", "id", req.string("investigationId"));
            if (q == null || period(q.getString("beginTime"), q.getString("endTime")) != 0) {
                return "<html><body>不在调查时间内</body></html>";
            }
            // 每题选中的选项，按用户存在问卷上
            JSONArray answers = new JSONArray();
            for (int i = 1; i <= q.getJSONArray("questions").size(); i++) {
                answers.add(str(req.string("a" + i)));
            }
            q.getJSONObject("answers").put(req.string("uid"), answers);
            return "<html><body>提交成功<script>WebViewJavascriptBridge.back();</script></body></html>";
        });
        route("/appFace/index.action", req -> {
            StringBuilder page = new StringBuilder("<html><body><h3>劳务考勤</h3>");
            JSONObject me = user(req, req.integer("uid", 0));
            for (Object o : table(req, "users")) {
                JSONObject u = (JSONObject) o;
                if (me != null && me.getString("domain").equals(u.getString("domain"))) {
                    page.append("<p>").append(u.getString("realname")).append(" ").append(u.getString("deptName")).append("</p>");
                }
            }
            return page.append("</body></html>").toString();
        });
    }

    private static String questionPage(Req req, boolean fill) {
        JSONObject q = find(req, "questionnaires", "id", req.string("investigationId"));
        if (q == null) {
            return "<html><body>问卷不存在</body></html>";
        }
        // 填写页：每题一组单选；详情页：每题下是本人提交的选项
        JSONArray answers = q.getJSONObject("answers").getJSONArray(str(req.string("uid")));
        StringBuilder page = new StringBuilder("<html><body><h3>" + q.getString("title") + "</h3>");
        if (fill) {
            page.append("<form method='post' action='submitQuestionnaire.action'>")
                    .append("<input type='hidden' name='investigationId' value='").append(q.get("id")).append("'/>")
                    .append("<input type='hidden' name='uid' value='").append(str(req.string("uid"))).append("'/>");
        }
        JSONArray questions = q.getJSONArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JSONObject question = questions.getJSONObject(i);
            page.append("<p>").append(i + 1).append(". ").append(question.getString("title")).append("</p>");
            if (!fill) {
                page.append("<p>").append(answers == null ? "未提交" : answers.getString(i)).append("</p>");
                continue;
            }
            for (Object c : question.getJSONArray("choices")) {
                page.append("<label><input type='radio' name='a").append(i + 1).append("' value='").append(c).append("'/>")
                        .append(c).append("</label> ");
            }
        }
        return page.append(fill ? "<p><input type='submit' value='提交'/></p></form>" : "").append("</body></html>").toString();
    }

    // ---- 直播 ----

    private static void live() {
        route("/appLive/selectTrainLiveList.action", req -> {
            String name = str(req.string("liveName"));
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "lives")) {
                JSONObject l = (JSONObject) o;
                if (l.getString("liveName").contains(name)) {
                    int p = period(l.getString("startTime"), l.getString("endTime"));
                    rows.add(new JSONObject(l).fluentPut("status", p == 0 ? 1 : p < 0 ? 2 : 3));
                }
            }
            int pageIndex = Integer.parseInt(str(req.string("page")).isEmpty() ? "1" : req.string("page"));
            int pageSize = Integer.parseInt(str(req.string("pageSize")).isEmpty() ? "10" : req.string("pageSize"));
            return new JSONObject().fluentPut("total", rows.size()).fluentPut("rows", page(rows, pageIndex, pageSize));
        });
    }

    // ---- 知识竞赛 ----

    private static void mega() {
        route("/appMega/getMegaList.action", req -> {
            String name = str(req.string("megagameName"));
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "megagames")) {
                JSONObject m = (JSONObject) o;
                if (m.getString("megagameName").contains(name)) {
                    rows.add(new JSONObject().fluentPut("id", m.get("id")).fluentPut("prefixName", m.get("prefixName"))
                            .fluentPut("suffixName", m.get("suffixName")).fluentPut("coverImageForList", m.get("coverImageForList")));
                }
            }
            return ok("data", page(rows, req.integer("page", 1), req.integer("pageSize", 6)));
        });
        route("/appMega/getMegaInfo.action", req -> {
            JSONObject m = find(req, "megagames", "id", req.string("megagameId"));
            if (m == null) {
                return fail("比赛不存在");
            }
            int needApproval = !m.getBooleanValue("needSign") ? 0 : contains(m.getJSONArray("signedUids"), req.string("uid")) ? 3 : 4;
            return ok("data", new JSONObject().fluentPut("detail", m.get("detail")).fluentPut("processDescription", m.get("processDescription"))
                    .fluentPut("qualification", m.get("qualification")).fluentPut("needApproval", needApproval).fluentPut("awardList", m.get("awardList")));
        });
        route("/appMega/doSign.action", req -> {
            JSONObject m = find(req, "megagames", "id", req.string("megagameId"));
            if (m == null || !m.getBooleanValue("needSign")) {
                return fail("该比赛无需报名");
            }
            if (contains(m.getJSONArray("signedUids"), req.string("uid"))) {
                return fail("您已报名");
            }
            m.getJSONArray("signedUids").add(Integer.parseInt(req.string("uid")));
            return ok();
        });
        route("/appMega/removeSign.action", req -> {
            JSONObject m = find(req, "megagames", "id", req.string("megagameId"));
            if (m == null || !contains(m.getJSONArray("signedUids"), req.string("uid"))) {
                return fail("您还未报名");
            }
            m.getJSONArray("signedUids").removeIf(u -> String.valueOf(u).equals(req.string("uid")));
            return ok();
        });
        route("/appMega/getMatchList.action", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "matches")) {
                JSONObject m = (JSONObject) o;
                if (m.getString("megagameId").equals(req.string("megagameId"))) {
                    rows.add(new JSONObject().fluentPut("id", m.get("id")).fluentPut("matchWay", m.get("matchWay")).fluentPut("name", m.get("name"))
                            .fluentPut("content", m.get("content")).fluentPut("rule", m.get("rule")).fluentPut("examVo", m.get("examVo")));
                }
            }
            return ok("data", rows);
        });
        route("/appMega/getMatchAndMatchCourseInfo.action", req -> {
            JSONObject m = find(req, "matches", "id", req.string("matchId"));
            if (m == null) {
                return fail("赛程不存在");
            }
            JSONArray courses = new JSONArray();
            boolean allDone = true;
            for (Object o : m.getJSONArray("courses")) {
                int process = process(req, ((JSONObject) o).getIntValue("courseId"));
                allDone &= process >= 100;
                courses.add(new JSONObject((JSONObject) o).fluentPut("process", process));
            }
            return ok("courseStudiedStatus", allDone ? 2 : 1, "examName", m.get("examName"), "duration", m.get("duration"), "appMatchCourseList", courses);
        });
        route("/appMega/validExam.action", req -> {
            JSONObject m = find(req, "matches", "id", req.string("matchId"));
            if (m == null) {
                return fail("赛程不存在");
            }
            JSONObject g = find(req, "megagames", "id", m.get("megagameId"));
            if (g.getBooleanValue("needSign") && !contains(g.getJSONArray("signedUids"), req.string("uid"))) {
                return fail("请先报名");
            }
            JSONObject exam = m.getJSONObject("examVo");
            if (period(exam.getString("beginTime"), exam.getString("endTime")) != 0) {
                return fail("不在考试时间内");
            }
            for (Object o : m.getJSONArray("courses")) {
                if (process(req, ((JSONObject) o).getIntValue("courseId")) < 100) {
                    return fail("请先学完赛程课程");
                }
            }
            return ok("examAssignId", m.get("examAssignId"));
        });
    }

    private static int process(Req req, int courseId) {
        for (Object o : table(req, "matchCourseProgress")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("courseId") == courseId && String.valueOf(p.get("uid")).equals(req.string("uid"))) {
                return p.getIntValue("process");
            }
        }
        return 0;
    }

    // ---- 培训签到、培训照片 ----

    private static void train() {
        route("/appTrain/getTrainBatchListBySelf.action", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "trainBatches")) {
                JSONObject b = (JSONObject) o;
                if (b.getIntValue("trainerUid") == req.integer("uid", 0)) {
                    rows.add(new JSONObject().fluentPut("trainBatchId", b.get("trainBatchId")).fluentPut("name", b.get("name")).fluentPut("endTime", b.get("endTime")));
                }
            }
            return ok("dataList", rows);
        });
        route("/appTrain/trainSign.action.action", req -> {
            JSONObject b = find(req, "trainBatches", "trainBatchId", req.string("trainBatchId"));
            JSONObject trainee = user(req, req.integer("sid", 0));
            if (b == null || trainee == null) {
                return fail("签到失败");
            }
            int uid = req.integer("uid", 0);
            int sid = req.integer("sid", 0);
            if (uid != sid && b.getIntValue("trainerUid") != uid) {
                return ok("result", 2, "msg", "您不是该批次的培训负责人");
            }
            if (!contains(b.getJSONArray("memberUids"), sid)) {
                return ok("result", 2, "msg", trainee.getString("realname") + "不在本批次培训名单中");
            }
            if (period("0000", b.getString("endTime")) != 0) {
                return ok("result", 2, "msg", "培训已结束");
            }
            for (Object o : table(req, "trainSigns")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("trainBatchId").equals(b.getString("trainBatchId")) && s.getIntValue("uid") == sid) {
                    return ok("result", 2, "msg", trainee.getString("realname") + "已签到");
                }
            }
            table(req, "trainSigns").add(new JSONObject().fluentPut("trainBatchId", b.getString("trainBatchId")).fluentPut("uid", sid).fluentPut("signTime", now()));
            return ok();
        });
        route("/appTrain/getTrianSignList.action", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "trainSigns")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("trainBatchId").equals(req.string("trainBatchId"))) {
                    JSONObject u = user(req, s.get("uid"));
                    rows.add(new JSONObject().fluentPut("name", u.getString("realname")).fluentPut("deptName", u.getString("deptName")).fluentPut("signTime", s.get("signTime")));
                }
            }
            return ok("dataList", page(rows, req.integer("page", 1), req.integer("pageSize", 20)));
        });
        route("/appTrain/getTrainPhotoList.action", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : table(req, "trainPhotos")) {
                if (((JSONObject) o).getString("batchId").equals(req.string("batchId"))) {
                    rows.add(o);
                }
            }
            return ok("data", rows);
        });
        route("/appTrain/uploadTrainPhoto.action", req -> {
            JSONObject b = find(req, "trainBatches", "trainBatchId", req.string("batchId"));
            String image = str(req.string("imageStr"));
            if (b == null || !image.startsWith("data:image") || image.length() <= "data:image/png;base64,".length()) {
                return fail("上传失败");
            }
            if (period("0000", b.getString("endTime")) != 0) {
                return fail("培训已结束，不能修改照片");
            }
            JSONObject photo = find(req, "trainPhotos", "id", str(req.string("photoId")).isEmpty() ? null : req.string("photoId"));
            if (photo == null) {
                int max = 800;
                for (Object o : table(req, "trainPhotos")) {
                    JSONObject p = (JSONObject) o;
                    max = Math.max(max, p.getIntValue("id"));
                    if (p.getString("batchId").equals(req.string("batchId")) && p.getString("number").equals(req.string("number"))) {
                        photo = p;
                    }
                }
                if (photo == null) {
                    photo = new JSONObject().fluentPut("id", max + 1).fluentPut("batchId", req.string("batchId"));
                    table(req, "trainPhotos").add(photo);
                }
            }
            photo.put("number", Integer.parseInt(req.string("number")));
            photo.put("aliasName", req.string("aliasName"));
            photo.put("filePath", "/upload/train/" + photo.get("id") + "_" + System.currentTimeMillis() + ".jpg");
            serve(photo.getString("filePath"), image);
            photo.put("uploadTime", now());
            return ok();
        });
        route("/appTrain/deleteTrainPhotoById.action", req -> {
            JSONObject photo = find(req, "trainPhotos", "id", req.string("id"));
            if (photo == null) {
                return fail("照片不存在");
            }
            table(req, "trainPhotos").remove(photo);
            return ok();
        });
    }
}
