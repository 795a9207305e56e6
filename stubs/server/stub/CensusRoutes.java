/*
 * Stub server paths of the statistics reports (learning.example/appReport/...) and of staff
 * management (service.example/appUser/..., /clientCommon/...). Every report is computed from the
 * data: "users" (login.json), "trainBatches" / "trainSigns" (more.json) and, from census.json,
 * statSubCompanies, statCourses, statStudies (uid, courseId, learnTime in minutes, learnProcess
 * 1 learning / 2 done, credit), statExams, statExamResults, statBatchInfo (the report fields of a
 * training batch), orgDepts (tree by parentId), orgPosts, orgRoles. Adding a staff member writes a
 * row to "users", so the department's staff list and the reports show it.
 */
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CensusRoutes {

    private static final String LEARNING = "learning.example";
    private static final String SERVICE = "service.example";

    private CensusRoutes() {
    }

    static void register() {
        // ---- 统计报表 ----
        StubServer.route(LEARNING + "/appReport/getSubCompanys.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : rows(req, "statSubCompanies")) {
                if (c.getIntValue("tid") == tid(req)) {
                    out.add(obj("id", c.getIntValue("id"), "name", c.getString("name")));
                }
            }
            return StubServer.ok("data", out);
        });

        // 课程学习统计：按课程名、下级公司筛选
        StubServer.route(LEARNING + "/appReport/getCourseDetailReport.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : rows(req, "statCourses")) {
                if (!contains(c.getString("courseName"), req.string("courseName"))
                        || !matches(c.getString("subCompanyId"), req.string("subCompanyId"))) {
                    continue;
                }
                int total = 0, learning = 0, done = 0, time = 0;
                for (JSONObject s : studies(req, c.getIntValue("courseId"))) {
                    total++;
                    time += s.getIntValue("learnTime");
                    if (s.getIntValue("learnProcess") == 2) {
                        done++;
                    } else {
                        learning++;
                    }
                }
                out.add(obj("courseId", c.getIntValue("courseId"), "courseName", c.getString("courseName"),
                        "totalNum", total, "totalTime", time + "分钟", "learningNum", learning, "completeNum", done));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 课程对应学员：按学习过程（1 进行中，2 已完成）筛选
        StubServer.route(LEARNING + "/appReport/getCourseDetailByCourse.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : studies(req, req.integer("courseId", 0))) {
                JSONObject u = user(req, s.getIntValue("uid"));
                if (u != null && matches(s.getString("learnProcess"), req.string("learnProcess"))) {
                    out.add(obj("department", u.getString("deptName"), "name", u.getString("realname"),
                            "thisLearnTime", s.getIntValue("learnTime") + "分钟", "learnProcess", s.getIntValue("learnProcess")));
                }
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 学员统计：本公司每个学员的学分、学习时长、完成课程，按姓名筛选
        StubServer.route(LEARNING + "/appReport/getAppStuTotalityInfoForm.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : companyUsers(req)) {
                if (!contains(u.getString("realname"), req.string("name"))) {
                    continue;
                }
                int credit = 0, time = 0, finished = 0;
                for (JSONObject s : rows(req, "statStudies")) {
                    if (s.getIntValue("uid") == u.getIntValue("uid")) {
                        credit += s.getIntValue("credit");
                        time += s.getIntValue("learnTime");
                        finished += s.getIntValue("learnProcess") == 2 ? 1 : 0;
                    }
                }
                out.add(obj("name", u.getString("realname"), "deptName", u.getString("deptName"),
                        "postName", u.getString("postName"), "getCredit", credit + "",
                        "totalStuTime", time + "分钟", "finishCourse", finished + ""));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 考试报表：按标题、类型（1 普通考试，6 培训考试）、下级公司筛选
        StubServer.route(LEARNING + "/appReport/getAppExamList.action", req -> {
            JSONArray out = new JSONArray();
            int staff = companyUsers(req).size();
            for (JSONObject e : rows(req, "statExams")) {
                if (!contains(e.getString("title"), req.string("title")) || !matches(e.getString("type"), req.string("type"))
                        || !matches(e.getString("subCompanyId"), req.string("subCompanyId"))) {
                    continue;
                }
                int attended = 0, passed = 0;
                for (JSONObject r : rows(req, "statExamResults")) {
                    if (r.getIntValue("examId") == e.getIntValue("examId")) {
                        attended++;
                        passed += r.getIntValue("score") >= e.getIntValue("passScore") ? 1 : 0;
                    }
                }
                out.add(obj("examId", e.getIntValue("examId"), "title", e.getString("title"),
                        "typeStr", "6".equals(e.getString("type")) ? "培训考试" : "普通考试", "examDate", e.getString("examDate"),
                        "partRate", percent(attended, staff), "passgate", percent(passed, attended)));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 成绩详情：本公司每个学员的参考、成绩、通过，按是否通过（1 是，2 否）、姓名筛选
        StubServer.route(LEARNING + "/appReport/getGradeDetail.action", req -> {
            JSONObject exam = StubServer.find(req, "statExams", "examId", req.string("examId"));
            if (exam == null) {
                return StubServer.fail("考试不存在");
            }
            JSONArray out = new JSONArray();
            for (JSONObject u : companyUsers(req)) {
                JSONObject r = null;
                for (JSONObject x : rows(req, "statExamResults")) {
                    if (x.getIntValue("examId") == exam.getIntValue("examId") && x.getIntValue("uid") == u.getIntValue("uid")) {
                        r = x;
                    }
                }
                boolean pass = r != null && r.getIntValue("score") >= exam.getIntValue("passScore");
                if (!contains(u.getString("realname"), req.string("name")) || !matches(pass ? "1" : "2", req.string("isPassed"))) {
                    continue;
                }
                out.add(obj("name", u.getString("realname"), "deptName", u.getString("deptName"),
                        "isAttend", r != null ? "是" : "否", "score", r != null ? r.getString("score") : "0", "isPassed", pass ? "是" : "否"));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 开班报表：按名称、部门、日期区间、状态（1 未开始，2 进行中，3 已结束；0 全部）筛选
        StubServer.route(LEARNING + "/appReport/trainBatch.action", req -> {
            JSONArray out = new JSONArray();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JSONObject b : rows(req, "trainBatches")) {
                JSONObject info = batchInfo(req, b);
                String begin = info.getString("beginTime");
                String end = day(b.getString("endTime"));
                int status = today.compareTo(begin) < 0 ? 1 : today.compareTo(end) > 0 ? 3 : 2;
                String from = req.string("beginTime");
                String to = req.string("endTime");
                if (!contains(b.getString("name"), req.string("trainBatchName")) || !matches(info.getString("deptId"), req.string("deptId"))
                        || !(isEmpty(req.string("startStatus")) || "0".equals(req.string("startStatus")) || req.string("startStatus").equals(status + ""))
                        || (!isEmpty(from) && end.compareTo(day(from)) < 0) || (!isEmpty(to) && begin.compareTo(day(to)) > 0)) {
                    continue;
                }
                JSONObject creator = user(req, b.getIntValue("trainerUid"));
                out.add(obj("trainBatchId", b.getString("trainBatchId"), "batchName", b.getString("name"),
                        "beginTime", begin, "endTime", end, "totalPeriod", info.getString("totalPeriod"),
                        "companyName", info.getString("companyName"), "totalDuration", info.getString("totalDuration"),
                        "realJoinNum", signs(req, b.getString("trainBatchId")).size(),
                        "createUserName", creator == null ? "" : creator.getString("realname"), "startStatus", status));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 培训班学员：签到时间、成绩、是否通过
        StubServer.route(LEARNING + "/appReport/trainStudent.action", req -> {
            JSONObject b = StubServer.find(req, "trainBatches", "trainBatchId", req.string("trainBatchId"));
            if (b == null) {
                return StubServer.fail("培训班不存在");
            }
            JSONObject info = batchInfo(req, b);
            JSONObject scores = info.getJSONObject("scores") == null ? new JSONObject() : info.getJSONObject("scores");
            JSONArray out = new JSONArray();
            for (Object o : b.getJSONArray("memberUids")) {
                JSONObject u = user(req, ((Number) o).intValue());
                if (u == null) {
                    continue;
                }
                String signTime = "";
                for (JSONObject s : signs(req, b.getString("trainBatchId"))) {
                    if (s.getIntValue("uid") == u.getIntValue("uid")) {
                        signTime = s.getString("signTime");
                    }
                }
                Integer score = scores.getInteger(u.getString("uid"));
                out.add(obj("userName", u.getString("userName"), "name", u.getString("realname"), "deptName", u.getString("deptName"),
                        "postName", u.getString("postName"), "idcard", u.getString("idCard"), "signTime", signTime,
                        "isPass", score != null && score >= info.getIntValue("passScore") ? "1" : "0", "score", score == null ? "0" : score + ""));
            }
            return StubServer.ok("data", page(req, out, "pageSize"));
        });

        // 培训班详情
        StubServer.route(LEARNING + "/appReport/trainBatchInfo.action", req -> {
            JSONObject b = StubServer.find(req, "trainBatches", "trainBatchId", req.string("trainBatchId"));
            if (b == null) {
                return StubServer.fail("培训班不存在");
            }
            JSONObject info = batchInfo(req, b);
            int minutes = info.getIntValue("totalDuration");
            return StubServer.ok("data", obj("batchName", b.getString("name"), "beginTime", info.getString("beginTime"),
                    "endTime", day(b.getString("endTime")), "realJoinNum", signs(req, b.getString("trainBatchId")).size(),
                    "title", info.getString("title"), "passScorePercent", info.getIntValue("passScore") + "%",
                    "allowTimes", info.getString("allowTimes"), "duration", info.getString("duration"),
                    "totalPeriod", info.getString("totalPeriod"), "totalDurationStr", minutes / 60 + "小时" + minutes % 60 + "分钟",
                    "courseList", info.getJSONArray("courseList") == null ? new JSONArray() : info.getJSONArray("courseList")));
        });

        // ---- 人员管理 ----
        // 部门：level 1 为一级部门，level 2 为 id 的下级部门
        StubServer.route(SERVICE + "/appUser/userDeptList.action", req -> {
            int parent = "1".equals(req.string("level")) ? 0 : req.integer("id", -1);
            JSONArray out = new JSONArray();
            for (JSONObject d : rows(req, "orgDepts")) {
                if (d.getIntValue("parentId") == parent && d.getString("tid").equals(req.string("companyId"))) {
                    out.add(obj("id", d.getString("id"), "name", d.getString("name")));
                }
            }
            return StubServer.ok("data", out);
        });

        // 组织树
        StubServer.route(SERVICE + "/clientCommon/nodeTree.action", req -> StubServer.ok("data", tree(req, 0, req.string("companyId"))));

        // 部门人员：按姓名或用户名搜索，分页（rows 条一页）
        StubServer.route(SERVICE + "/appUser/userList.action", req -> {
            JSONObject dept = StubServer.find(req, "orgDepts", "id", req.string("deptIds"));
            JSONArray out = new JSONArray();
            for (JSONObject u : rows(req, "users")) {
                if (dept != null && dept.getString("name").equals(u.getString("deptName")) && u.getString("tid").equals(req.string("companyId"))
                        && (contains(u.getString("realname"), req.string("name")) || contains(u.getString("userName"), req.string("name")))) {
                    out.add(obj("userName", u.getString("userName"), "name", u.getString("realname")));
                }
            }
            return StubServer.ok("total", out.size(), "rows", page(req, out, "rows"));
        });

        // 岗位、角色：直接返回数组
        StubServer.route(SERVICE + "/clientCommon/postList.action", req -> named(req, "orgPosts"));
        StubServer.route(SERVICE + "/clientCommon/roleList.action", req -> named(req, "orgRoles"));

        // 添加人员：用户名不可重复，部门、岗位、角色须存在
        StubServer.route(SERVICE + "/appUser/insertUser.action", req -> {
            for (String key : new String[]{"userName", "name", "idCard", "deptId", "postId", "roleIds"}) {
                if (isEmpty(req.string(key))) {
                    return StubServer.fail("缺少" + key);
                }
            }
            if (StubServer.find(req, "users", "userName", req.string("userName")) != null) {
                return StubServer.fail("用户名已存在");
            }
            JSONObject dept = StubServer.find(req, "orgDepts", "id", req.string("deptId"));
            JSONObject post = StubServer.find(req, "orgPosts", "id", req.string("postId"));
            List<String> roles = new ArrayList<>();
            for (String id : req.string("roleIds").split(",")) {
                JSONObject role = StubServer.find(req, "orgRoles", "id", id);
                if (role == null) {
                    return StubServer.fail("角色不存在");
                }
                roles.add(role.getString("name"));
            }
            if (dept == null || post == null) {
                return StubServer.fail("部门或岗位不存在");
            }
            int uid = StubServer.maxId(StubServer.table(req, "users"), "uid");
            JSONObject creator = user(req, req.integer("uid", 0));
            StubServer.table(req, "users").add(obj("uid", uid + 1, "userName", req.string("userName"), "realname", req.string("name"),
                    "idCard", req.string("idCard"), "sex", req.string("sex"), "birthDay", req.string("birthDay"),
                    "deptName", dept.getString("name"), "postName", post.getString("name"), "roleNames", String.join(",", roles),
                    "isManager", "1".equals(req.string("isManager")) ? 1 : 0, "tid", req.integer("companyId", 0),
                    "domain", creator == null ? "" : creator.getString("domain"),
                    "subCompanyId", creator == null ? 0 : creator.getIntValue("subCompanyId")));
            return StubServer.ok();
        });

        // 人员信息
        StubServer.route(SERVICE + "/appUser/getUserInfo.action", req -> {
            JSONObject u = StubServer.find(req, "users", "userName", req.string("userName"));
            if (u == null || !u.getString("tid").equals(req.string("companyId"))) {
                return StubServer.fail("人员不存在");
            }
            return StubServer.ok("data", obj("userName", u.getString("userName"), "name", u.getString("realname"),
                    "idCard", u.getString("idCard"), "deptName", u.getString("deptName"), "postName", u.getString("postName"),
                    "isManager", u.getIntValue("isManager"), "roles", u.getString("roleNames") == null ? "" : u.getString("roleNames")));
        });
        StubServer.route("portal.example/appManage/appDeptTree.action", CensusRoutes::staffPage);
    }

    /** 员工管理网页（更多 → 员工管理）：uid 所在公司（属 domain）的部门树，每个部门下列其人员。 */
    private static String staffPage(StubServer.Req req) {
        JSONObject u = user(req, req.integer("uid", 0));
        if (u == null || !u.getString("domain").equals(req.string("domain"))) {
            return "<html><body>人员不存在</body></html>";
        }
        JSONObject company = StubServer.find(req, "companies", "domain", u.getString("domain"));
        return "<html><body><h3>" + (company == null ? "" : company.getString("companyName")) + "</h3><ul>"
                + staffItems(req, 0, u.getString("tid")) + "</ul></body></html>";
    }

    private static String staffItems(StubServer.Req req, int parent, String tid) {
        StringBuilder out = new StringBuilder();
        for (JSONObject d : rows(req, "orgDepts")) {
            if (d.getIntValue("parentId") == parent && d.getString("tid").equals(tid)) {
                out.append("<li><b>").append(d.getString("name")).append("</b><ul>");
                for (JSONObject p : rows(req, "users")) {
                    if (d.getString("name").equals(p.getString("deptName")) && tid.equals(p.getString("tid"))) {
                        out.append("<li>").append(p.getString("realname")).append("（").append(p.getString("userName")).append("）</li>");
                    }
                }
                out.append(staffItems(req, d.getIntValue("id"), tid)).append("</ul></li>");
            }
        }
        return out.toString();
    }

    // ---- helpers ----

    private static List<JSONObject> rows(StubServer.Req req, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : StubServer.table(req, table)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static JSONObject user(StubServer.Req req, int uid) {
        return StubServer.find(req, "users", "uid", uid);
    }

    /** The company (tid) of the logged-in user the request names. */
    private static int tid(StubServer.Req req) {
        JSONObject u = user(req, req.integer("uid", 0));
        return u == null ? -1 : u.getIntValue("tid");
    }

    private static List<JSONObject> companyUsers(StubServer.Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : rows(req, "users")) {
            if (u.getIntValue("tid") == tid(req)) {
                out.add(u);
            }
        }
        return out;
    }

    private static List<JSONObject> studies(StubServer.Req req, int courseId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows(req, "statStudies")) {
            if (s.getIntValue("courseId") == courseId && user(req, s.getIntValue("uid")) != null
                    && user(req, s.getIntValue("uid")).getIntValue("tid") == tid(req)) {
                out.add(s);
            }
        }
        return out;
    }

    private static List<JSONObject> signs(StubServer.Req req, String batchId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows(req, "trainSigns")) {
            if (batchId.equals(s.getString("trainBatchId"))) {
                out.add(s);
            }
        }
        return out;
    }

    private static JSONObject batchInfo(StubServer.Req req, JSONObject batch) {
        JSONObject info = StubServer.find(req, "statBatchInfo", "trainBatchId", batch.getString("trainBatchId"));
        return info != null ? info : obj("beginTime", day(batch.getString("endTime")), "passScore", 60);
    }

    private static JSONArray tree(StubServer.Req req, int parent, String tid) {
        JSONArray out = new JSONArray();
        for (JSONObject d : rows(req, "orgDepts")) {
            if (d.getIntValue("parentId") == parent && d.getString("tid").equals(tid)) {
                out.add(obj("id", d.getIntValue("id"), "name", d.getString("name"), "children", tree(req, d.getIntValue("id"), tid)));
            }
        }
        return out;
    }

    private static JSONArray named(StubServer.Req req, String table) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows(req, table)) {
            if (r.getString("tid").equals(req.string("companyId"))) {
                out.add(obj("id", r.getIntValue("id"), "name", r.getString("name")));
            }
        }
        return out;
    }

    /** One page: page from 1, size under the given key (Strings or numbers). */
    private static JSONArray page(StubServer.Req req, JSONArray rows, String sizeKey) {
        return StubServer.page(rows, req.integer("page", 1), req.integer(sizeKey, 16));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** An empty filter matches everything, otherwise the value must contain it. */
    private static boolean contains(String value, String filter) {
        return isEmpty(filter) || (value != null && value.contains(filter));
    }

    /** An empty filter matches everything, otherwise the value must equal it. */
    private static boolean matches(String value, String filter) {
        return isEmpty(filter) || filter.equals(value);
    }

    /** "2026-1-5" or "2026-01-05 18:00:00" as "2026-01-05". */
    private static String day(String dateTime) {
        if (isEmpty(dateTime)) {
            return "";
        }
        String[] p = dateTime.trim().split("[- ]");
        return p.length < 3 ? dateTime : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }
}
