/*
 * Stub server paths of the log-in screens (portal.example/appLogin/...) and the logged-in check
 * (appInfo/findUserBusinessInfo.action). Seed: stubs/data/login.json, tables "companies" (url ->
 * domain, companyName) and "users" (userName, pwd as the app sends it, the fields a log-in answers,
 * maxConcurrent and sessions: the user's allowed and current log-ins).
 */
package stub;

import com.alibaba.fastjson.JSONObject;

final class LoginRoutes {

    static final String REACH_MAX_CONCURRENT = "REACH_MAX_CONCURRENT";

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
            JSONObject user = null;
            for (Object o : StubServer.table(req, "users")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("userName").equals(req.string("userName"))
                        && row.getString("domain").equals(company.getString("domain"))) {
                    user = row;
                }
            }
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

    /** The company whose url is the given text (without scheme and slashes, any case), or null. */
    private static JSONObject company(StubServer.Req req, String url) {
        if (url == null) {
            return null;
        }
        String key = url.trim().toLowerCase().replaceFirst("^https?://", "").replaceAll("/+$", "");
        return StubServer.find(req, "companies", "url", key);
    }
}
