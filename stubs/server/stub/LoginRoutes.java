/*
 * Stub server paths of the log-in screens (portal.example/appLogin/...), the registration page
 * (appRegisterUser/index.action) and the logged-in check (appInfo/findUserBusinessInfo.action).
 * Seed: stubs/data/login.json, tables "companies" (url -> domain, companyName, and tid,
 * subCompanyId, maxConcurrent that a registered user gets) and "users" (userName, pwd as the app
 * sends it, the fields a log-in answers, maxConcurrent and sessions: the user's allowed and current
 * log-ins). A registration adds a users row.
 */
package stub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class LoginRoutes {

    static final String REACH_MAX_CONCURRENT = "REACH_MAX_CONCURRENT";

    /** 注册表单的项目：字段名、名称（用户行的字段，公司网址除外） */
    private static final String[][] REGISTER_FIELDS = {{"url", "公司网址"}, {"userName", "用户名"}, {"pwd", "密码"},
            {"realname", "姓名"}, {"deptName", "部门"}, {"postName", "岗位"}, {"idCard", "身份证号"}};

    private LoginRoutes() {
    }

    static void register() {
        // 按网址查公司
        StubServer.route("/appLogin/getCompanyByUrl.action", req -> {
            JSONObject company = company(req, req.string("url"));
            if (company == null) {
                return StubServer.fail("公司不存在");
            }
            return StubServer.ok("companyName", company.getString("companyName"), "domain", company.getString("domain"));
        });

        // 登录：用户名、密码对上种子数据；同时在线数已满时 result 1 + REACH_MAX_CONCURRENT
        StubServer.route("/appLogin/login.action", req -> {
            JSONObject company = company(req, req.string("domain"));
            if (company == null) {
                return StubServer.fail("公司不存在");
            }
            JSONObject user = user(req, company, req.string("userName"));
            if (user == null || !user.getString("pwd").equals(req.string("pwd"))) {
                return StubServer.fail("用户名或密码错误");
            }
            if (user.getIntValue("sessions") >= user.getIntValue("maxConcurrent")) {
                return StubServer.ok("msg", REACH_MAX_CONCURRENT);
            }
            user.put("sessions", user.getIntValue("sessions") + 1);
            return StubServer.ok("uid", user.getIntValue("uid"),
                    "name", user.getString("realname"),
                    "isManager", user.getIntValue("isManager"),
                    "deptName", user.getString("deptName"),
                    "photo", user.getString("photo"),
                    "tid", user.getIntValue("tid"),
                    "codon", user.getString("codon"),
                    "subCompanyId", user.getIntValue("subCompanyId"),
                    "attendanceFlag", user.getIntValue("attendanceFlag"),
                    "attendancePowerFlag", user.getIntValue("attendancePowerFlag"));
        });

        // 注册页（RegisterActivity）：打开时为表单；表单提交到同一地址，建用户行（公司不存在、有空项、用户名已被占用时
        // 重显表单和原因），成功页调 App 的 WebViewJavascriptBridge.extLogin() 关闭界面，之后即可登录
        StubServer.route("/appRegisterUser/index.action", req -> {
            if (!req.body.containsKey("userName")) {
                return registerPage("");
            }
            for (String[] f : REGISTER_FIELDS) {
                if (req.string(f[0]) == null || req.string(f[0]).trim().isEmpty()) {
                    return registerPage(f[1] + "不能为空");
                }
            }
            JSONObject company = company(req, req.string("url"));
            if (company == null) {
                return registerPage("公司不存在");
            }
            if (user(req, company, req.string("userName").trim()) != null) {
                return registerPage("用户名已存在");
            }
            int uid = StubServer.maxId(StubServer.table(req, "users"), "uid") + 1;
            JSONObject row = new JSONObject();
            row.put("uid", uid);
            for (String[] f : REGISTER_FIELDS) {
                row.put(f[0], req.string(f[0]).trim());
            }
            row.remove("url");
            row.put("domain", company.getString("domain"));
            row.put("photo", "");
            row.put("codon", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(uid).getBytes(StandardCharsets.UTF_8)))));
            row.put("tid", company.getIntValue("tid"));
            row.put("subCompanyId", company.getIntValue("subCompanyId"));
            row.put("maxConcurrent", company.getIntValue("maxConcurrent"));
            for (String zero : new String[]{"isManager", "attendanceFlag", "attendancePowerFlag", "sessions"}) {
                row.put(zero, 0);
            }
            StubServer.table(req, "users").add(row);
            return StubServer.html("用户注册", "<p>注册成功，请登录</p><script>WebViewJavascriptBridge.extLogin();</script>");
        });

        // 退出登录
        StubServer.route("/appLogin/loginout.action", req -> {
            JSONObject user = StubServer.find(req, "users", "uid", req.body.get("uid"));
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            user.put("sessions", Math.max(0, user.getIntValue("sessions") - 1));
            return StubServer.ok("msg", "退出成功");
        });

        // 已登录检查（MainModel.checkUser / checkStudyPlan）：在线数超出上限时 REACH_MAX_CONCURRENT
        StubServer.route("/appInfo/findUserBusinessInfo.action", req -> {
            JSONObject user = StubServer.find(req, "users", "uid", req.body.get("uid"));
            JSONObject data = new JSONObject();
            if (user == null) {
                // 未登录（uid -1）：MainActivity 也在启动时查，读 data.type，没有学习计划提示
                data.put("type", 0);
                return StubServer.ok("data", data);
            }
            data.put("type", user.getIntValue("studyPlanType"));
            data.put("contentTitle", user.getString("studyPlanTitle"));
            data.put("contentTips", user.getString("studyPlanTips"));
            if (user.getIntValue("sessions") > user.getIntValue("maxConcurrent")) {
                return StubServer.ok("msg", REACH_MAX_CONCURRENT, "data", data);
            }
            return StubServer.ok("data", data);
        });
    }

    /** The user of the company with that user name, or null. */
    private static JSONObject user(StubServer.Req req, JSONObject company, String userName) {
        for (Object o : StubServer.table(req, "users")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("userName").equals(userName) && row.getString("domain").equals(company.getString("domain"))) {
                return row;
            }
        }
        return null;
    }

    /** 注册表单（提交到本页地址），msg 为上次提交被拒的原因 */
    private static String registerPage(String msg) {
        StringBuilder form = new StringBuilder("<h3>用户注册</h3><p style=\"color:red\">" + msg + "</p><form method=\"post\">");
        for (String[] f : REGISTER_FIELDS) {
            form.append("<p>").append(f[1]).append("<br><input name=\"").append(f[0])
                    .append(f[0].equals("pwd") ? "\" type=\"password" : "").append("\"></p>");
        }
        return StubServer.html("用户注册", form.append("<p><button type=\"submit\">注册</button></p></form>").toString());
    }

    /** The company whose url is the given text (without scheme and slashes, any case), or null. */
    private static JSONObject company(StubServer.Req req, String url) {
        if (url == null) {
            return null;
        }
        String key = url.trim().toLowerCase().replaceFirst("^https?://", "").replaceAll("/+$", "");
        return StubServer.find(req, "companies", "url", key);
    }
}
