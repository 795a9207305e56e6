/*
 * Stub server paths of study plans, entrance training, exams, practice and wrong questions (their web
 * pages drawn from the question bank, scored on submit), the face check, the safety knowledge library,
 * laws and regulations and the document scan. Seed:
 * stubs/data/exam.json; the documents are served from stubs/data/files/sample.pdf (one page), the
 * face photos from the file or the upload their row holds.
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

final class ExamRoutes {

    private ExamRoutes() {
    }

    static void register() {
        plans();
        exams();
        face();
        exercise();
        knowledge();
        policies();
        files();
    }

    // ---- 学习计划、入场培训 ----

    private static void plans() {
        StubServer.route("/appRes/getLearnPlanList.action", req -> {
            int uid = req.integer("uid", 0);
            JSONArray out = new JSONArray();
            for (JSONObject plan : rows(req, "studyPlans")) {
                if (plan.getBooleanValue("security") || !plan.getJSONArray("uids").contains(uid)) {
                    continue;
                }
                List<JSONObject> courses = planCourses(req, plan.getIntValue("id"));
                int percent = percent(req, uid, courses);
                // 1 进行中，2 已完成（全部课程学完）
                if ((percent >= 100 ? 2 : 1) == req.integer("type", 1)) {
                    out.add(obj("id", plan.get("id"), "name", plan.get("name"), "coverImage", plan.get("coverImage"),
                            "courseCount", courses.size(), "studyPercent", percent));
                }
            }
            return StubServer.ok("dataList", StubServer.page(out, req.integer("pageIndex", 1), req.integer("pageSize", 16)));
        });
        StubServer.route("/appRes/getLearnPlanStageList.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject stage : where(req, "planStages", "planId", req.integer("planId", 0))) {
                out.add(obj("id", stage.get("id"), "name", stage.get("name")));
            }
            return StubServer.ok("dataList", out);
        });
        StubServer.route("/appRes/getLearnPlanStageCourses.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : where(req, "planStageCourses", "stageId", req.integer("stageId", 0))) {
                out.add(obj("id", c.get("courseId"), "name", c.get("name"), "timeLimit", c.get("timeLimit"),
                        "studyPercent", progress(req, req.integer("uid", 0), c.getIntValue("courseId"))));
            }
            return StubServer.ok("dataList", out);
        });
        StubServer.route("/appRes/getLearnPlanExamInfo.action", req -> planExam(req, req.integer("planId", 0)));
        StubServer.route("/appRes/getPlanExamInfo.action", req -> planExam(req, req.integer("learnPlanId", 0)));
        // 计划中的课程全部学完才能考试
        StubServer.route("/appRes/ifCanExam.action", req -> {
            int percent = percent(req, Integer.parseInt(req.string("userId")), planCourses(req, req.integer("planId", 0)));
            return percent >= 100 ? StubServer.ok() : StubServer.fail("请先完成计划中的课程");
        });
        // 入场安全培训：learnProcess 为 1 时只给已学完的课程
        StubServer.route("/appRes/getGoingSecurityStageCourses.action", req -> {
            int uid = req.integer("uid", 0);
            JSONArray list = new JSONArray();
            for (JSONObject plan : rows(req, "studyPlans")) {
                if (!plan.getBooleanValue("security") || !plan.getJSONArray("uids").contains(uid)) {
                    continue;
                }
                List<JSONObject> stages = where(req, "planStages", "planId", plan.get("id"));
                List<JSONObject> courses = planCourses(req, plan.getIntValue("id"));
                for (JSONObject c : courses) {
                    int p = progress(req, uid, c.getIntValue("courseId"));
                    if (req.body.get("learnProcess") == null || p >= 100) {
                        list.add(obj("id", c.get("courseId"), "name", c.get("name"), "frontImage", c.get("frontImage"),
                                "progressPercent", p, "durationStr", c.getIntValue("duration") + "分钟",
                                "studyStr", c.getIntValue("duration") * p / 100 + "分钟"));
                    }
                }
                int percent = percent(req, uid, courses);
                return StubServer.ok("learnPlanId", plan.get("id"), "stageId", stages.get(0).get("id"),
                        "overallProgress", percent, "passDuration", percent >= 100, "courseList", list);
            }
            return StubServer.ok("courseList", list);
        });
    }

    private static JSONObject planExam(StubServer.Req req, int planId) {
        JSONObject exam = first(where(req, "planExams", "planId", planId));
        if (exam == null) {
            return StubServer.ok("data", obj("isHaveExam", 0));
        }
        JSONObject data = exam.clone();
        int uid = Integer.parseInt(req.string("userId"));
        List<JSONObject> tries = attempts(req, uid, exam.getIntValue("assignInfoId"));
        data.put("isHaveExam", 1);
        data.put("testTimes", tries.size());
        data.put("score", best(tries));
        return StubServer.ok("data", data);
    }

    private static List<JSONObject> planCourses(StubServer.Req req, int planId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject stage : where(req, "planStages", "planId", planId)) {
            out.addAll(where(req, "planStageCourses", "stageId", stage.get("id")));
        }
        return out;
    }

    private static int progress(StubServer.Req req, int uid, int courseId) {
        for (JSONObject p : where(req, "planCourseProgress", "uid", uid)) {
            if (p.getIntValue("courseId") == courseId) {
                return p.getIntValue("percent");
            }
        }
        return 0;
    }

    private static int percent(StubServer.Req req, int uid, List<JSONObject> courses) {
        int sum = 0;
        for (JSONObject c : courses) {
            sum += progress(req, uid, c.getIntValue("courseId"));
        }
        return courses.isEmpty() ? 0 : sum / courses.size();
    }

    private static List<JSONObject> attempts(StubServer.Req req, int uid, int assignId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : where(req, "examAttempts", "uid", uid)) {
            if (a.getIntValue("assignId") == assignId) {
                out.add(a);
            }
        }
        return out;
    }

    /** 几次考试中的最高分 */
    private static int best(List<JSONObject> tries) {
        int best = 0;
        for (JSONObject t : tries) {
            best = Math.max(best, t.getIntValue("score"));
        }
        return best;
    }

    // ---- 我的考试 ----

    /** 0 未开始，1 进行中，2 已结束：按考试时间与当前时间 */
    private static int status(JSONObject exam) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        if (now.before(f.parse(exam.getString("examBeginTime")))) {
            return 0;
        }
        return now.after(f.parse(exam.getString("examEndTime"))) ? 2 : 1;
    }

    private static void exams() {
        StubServer.route("/appExam/getSearchExamList.action", req -> {
            int uid = req.integer("uid", 0);
            JSONArray out = new JSONArray();
            for (JSONObject exam : rows(req, "myExams")) {
                if (exam.getJSONArray("uids").contains(uid) && status(exam) == req.integer("type", 0)) {
                    JSONObject row = exam.clone();
                    row.remove("uids");
                    List<JSONObject> tries = attempts(req, uid, exam.getIntValue("examAssignId"));
                    row.put("goInTestTimes", tries.size());
                    row.put("score", best(tries));
                    out.add(row);
                }
            }
            return StubServer.ok("dataList", StubServer.page(out, req.integer("pageIndex", 1), req.integer("pageSize", 16)));
        });
        StubServer.route("/appExam/gotoMatchTestNew.action", req -> {
            JSONObject exam = first(where(req, "myExams", "id", req.integer("examId", 0)));
            if (exam == null || !exam.getJSONArray("uids").contains(req.integer("uid", 0))) {
                return StubServer.fail("考试不存在");
            }
            if (status(exam) != 1) {
                return StubServer.fail("不在考试时间内");
            }
            return StubServer.ok("assignId", exam.get("examAssignId"), "examScheduleId", exam.get("id"),
                    "testTimes", attempts(req, req.integer("uid", 0), exam.getIntValue("examAssignId")).size());
        });
        StubServer.route("/appExam/getExamInfo.action", req -> {
            JSONObject exam = first(where(req, "myExams", "examAssignId", req.integer("examAssignId", 0)));
            if (exam == null) {
                return StubServer.fail("考试不存在");
            }
            return StubServer.ok("allowTimes", exam.get("allowTimes"),
                    "testTimes", attempts(req, req.integer("uid", 0), exam.getIntValue("examAssignId")).size(),
                    "data", obj("examTitle", exam.get("examTitle"), "examBegintime", exam.get("examBeginTime"),
                            "examEndTime", exam.get("examEndTime"), "duration", exam.get("duration"),
                            "examRuleList", exam.get("examRuleList")));
        });
        // 考试、练习的网页（ExamWebActivity / AnalogExamActivity 打开）：表单交回本页即交卷
        for (String page : new String[]{"/clientExam/gotoExamTest.action", "/clientExam/gotoEnterExam.action",
                "/appRes/signPadPage.action", "/clientExam/gotoSectionTest.action", "/appExercise/gotoMyExercise4App.action",
                "/clientExam/gotoGenerateExercise.action"}) {
            StubServer.route(page, req -> {
                JSONObject paper = paper(req);
                if (paper == null) {
                    return "<html><body>考试不存在</body></html>";
                }
                return req.string("submitted") == null ? paperPage(paper) : submit(req, paper);
            });
        }
        // 错题解析：题目、选项和正确答案
        StubServer.route("/appExercise/gotoExerciseWrongDetail.action", req -> {
            JSONObject w = first(where(req, "wrongQuestions", "wrongId", req.integer("wrongId", 0)));
            if (w == null || w.getIntValue("uid") != req.integer("uid", 0)) {
                return "<html><body>错题不存在</body></html>";
            }
            JSONObject q = StubServer.find(req, "questions", "questionId", w.get("questionId"));
            return "<html><body>" + question(q, 1, false) + "<p>正确答案：" + q.getString("answer") + "</p></body></html>";
        });
    }

    /**
     * 本页的试卷（题目取自题库 questions），考试不存在时为 null：examAssignId 为计划、我的、竞赛考试（其行的
     * questionIds），examRecordId 为章节测试（sectionPapers），categoryId 为分类练习；都没有时，随机练习为该来源
     * （source）各分类的题目，模拟考试为整个题库。
     */
    private static JSONObject paper(StubServer.Req req) {
        int assignId = req.integer("examAssignId", 0);
        int recordId = req.integer("examRecordId", 0);
        JSONObject exam = null;
        String title = req.path.equals("/clientExam/gotoExamTest.action") ? "模拟考试" : "练习";
        if (assignId > 0) {
            JSONObject plan = first(where(req, "planExams", "assignInfoId", assignId));
            JSONObject my = first(where(req, "myExams", "examAssignId", assignId));
            JSONObject match = first(where(req, "matches", "examAssignId", assignId));
            if (plan != null) {
                exam = obj("title", plan.get("paperName"), "totalScore", plan.get("totalScore"), "questionIds", plan.get("questionIds"));
            } else if (my != null) {
                exam = obj("title", my.get("examTitle"), "totalScore", my.get("totalScore"), "questionIds", my.get("questionIds"));
            } else if (match != null) {
                exam = obj("title", match.getJSONObject("examVo").get("paperName"), "totalScore", 100, "questionIds", match.get("questionIds"));
            }
        } else if (recordId > 0) {
            JSONObject record = first(where(req, "courseExamRecords", "courseExamRecordId", recordId));
            JSONObject section = record == null ? null : first(where(req, "sectionPapers", "sectionId", record.get("sectionId")));
            exam = section == null ? null : obj("title", "章节测试", "totalScore", 100, "questionIds", section.get("questionIds"));
        } else if (req.string("categoryId") != null) {
            title = first(where(req, "exerciseCategories", "categoryId", req.string("categoryId"))).getString("categoryName");
        }
        if (exam == null && (assignId > 0 || recordId > 0)) {
            return null;
        }
        JSONArray questions = new JSONArray();
        for (JSONObject q : rows(req, "questions")) {
            JSONObject category = first(where(req, "exerciseCategories", "categoryId", q.get("categoryId")));
            if (exam != null ? exam.getJSONArray("questionIds").contains(q.getIntValue("questionId"))
                    : req.string("categoryId") != null ? q.getString("categoryId").equals(req.string("categoryId"))
                    : req.string("source") == null || category.getString("source").equals(req.string("source"))) {
                questions.add(q);
            }
        }
        return obj("title", exam == null ? title : exam.get("title"), "exam", exam, "questions", questions);
    }

    /** 一道题：单选为一组 radio（name 为 q题号），多选为 checkbox（q题号加选项字母）；form 为 false 时只列选项 */
    private static String question(JSONObject q, int no, boolean form) {
        boolean multi = q.getIntValue("type") == 2;
        StringBuilder out = new StringBuilder("<p>" + no + ". " + q.getString("title") + (multi ? "（多选）" : "") + "</p>");
        JSONArray options = q.getJSONArray("options");
        for (int i = 0; i < options.size(); i++) {
            char letter = (char) ('A' + i);
            out.append("<label>");
            if (form) {
                out.append("<input type='").append(multi ? "checkbox" : "radio").append("' name='q").append(q.get("questionId"))
                        .append(multi ? String.valueOf(letter) : "").append("' value='").append(letter).append("'/>");
            }
            out.append(letter).append(". ").append(options.get(i)).append("</label><br/>");
        }
        return out.toString();
    }

    /** 答题页：表单交回本页（带 submitted）即交卷 */
    private static String paperPage(JSONObject paper) {
        StringBuilder page = new StringBuilder("<html><body><h3>" + paper.getString("title") + "</h3><form method='post'>"
                + "<input type='hidden' name='submitted' value='1'/>");
        JSONArray questions = paper.getJSONArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            page.append(question(questions.getJSONObject(i), i + 1, true));
        }
        return page.append("<p><input type='submit' value='交卷'/></p></form></body></html>").toString();
    }

    /** 交卷：按标准答案评分。考试记一次成绩；练习答错的题进错题本（1），模拟考试答错的题记在这次作答（answerId）下（2） */
    private static String submit(StubServer.Req req, JSONObject paper) {
        JSONObject exam = paper.getJSONObject("exam");
        JSONArray questions = paper.getJSONArray("questions");
        int uid = req.integer("uid", 0);
        boolean analog = exam == null && req.path.equals("/clientExam/gotoExamTest.action");
        int wrongId = StubServer.maxId(StubServer.table(req, "wrongQuestions"), "wrongId");
        int answerId = StubServer.maxId(StubServer.table(req, "wrongQuestions"), "answerId");
        StringBuilder result = new StringBuilder();
        int right = 0;
        for (int n = 0; n < questions.size(); n++) {
            JSONObject q = questions.getJSONObject(n);
            String name = "q" + q.get("questionId");
            StringBuilder given = new StringBuilder(String.valueOf(req.body.getOrDefault(name, "")));
            for (int i = 0; i < q.getJSONArray("options").size(); i++) {
                given.append(req.body.getOrDefault(name + (char) ('A' + i), ""));
            }
            boolean ok = given.toString().equals(q.getString("answer"));
            right += ok ? 1 : 0;
            result.append("<p>").append(n + 1).append(ok ? ". 正确" : ". 错误，正确答案：" + q.getString("answer")).append("</p>");
            if (!ok && exam == null && (analog || wrong(req, uid, q.getIntValue("questionId")) == null)) {
                StubServer.table(req, "wrongQuestions").add(obj("wrongId", ++wrongId, "uid", uid, "kind", analog ? 2 : 1,
                        "answerId", analog ? answerId + 1 : 0, "wrongType", q.get("type"), "questionId", q.get("questionId"),
                        "questionTitle", q.get("title")));
            }
        }
        int score = questions.isEmpty() ? 0 : (exam == null ? 100 : exam.getIntValue("totalScore")) * right / questions.size();
        if (exam != null) {
            StubServer.table(req, "examAttempts").add(obj("uid", uid, "assignId", req.integer("examAssignId", 0),
                    "examRecordId", req.integer("examRecordId", 0), "score", score));
        }
        return "<html><body><h3>" + paper.getString("title") + "</h3><p>得分：" + score + "</p>" + result + "</body></html>";
    }

    /** 本人错题本（练习，1）里这道题的一行，或 null */
    private static JSONObject wrong(StubServer.Req req, int uid, int questionId) {
        for (JSONObject w : where(req, "wrongQuestions", "uid", uid)) {
            if (w.getIntValue("kind") == 1 && w.getIntValue("questionId") == questionId) {
                return w;
            }
        }
        return null;
    }

    // ---- 人脸采集、比对 ----

    private static void face() {
        StubServer.route("/appFaceMatch/uploadPhoto.action", req -> {
            int uid = req.integer("uid", 0);
            if (StubServer.find(req, "users", "uid", uid) == null || req.string("baseStr") == null) {
                return StubServer.fail("上传失败");
            }
            Base64.getDecoder().decode(req.string("baseStr"));
            JSONObject row = StubServer.find(req, "facePhotos", "uid", uid);
            if (row == null) {
                row = new JSONObject();
                StubServer.table(req, "facePhotos").add(row);
            }
            row.clear();
            row.putAll(obj("uid", uid, "photo", "/appFaceMatch/photo.action?uid=" + uid, "baseStr", req.string("baseStr")));
            return StubServer.ok();
        });
        // 与存档的人脸照片比对：code 1 一致，0 未采集，2 不一致
        StubServer.route("/appFaceMatch/matchCode.action", req -> {
            JSONObject row = StubServer.find(req, "facePhotos", "uid", req.integer("uid", 0));
            if (row == null) {
                return StubServer.ok("code", "0", "msg", "未采集人脸照片");
            }
            byte[] given = req.string("baseStr") == null ? new byte[0] : Base64.getDecoder().decode(req.string("baseStr"));
            return Arrays.equals(given, photo(row)) ? StubServer.ok("code", "1")
                    : StubServer.ok("code", "2", "msg", "人脸比对不一致，请重试");
        });
        StubServer.route("/appFaceMatch/getPhoto.action", req -> {
            JSONObject row = StubServer.find(req, "facePhotos", "uid", req.integer("uid", 0));
            return row == null ? StubServer.ok("judgePhoto", 0) : StubServer.ok("judgePhoto", 1, "photo", row.get("photo"));
        });
        StubServer.route("/appFaceMatch/photo.action", req -> {
            JSONObject row = StubServer.find(req, "facePhotos", "uid", req.string("uid"));
            return row == null ? StubServer.fail("没有照片") : photo(row);
        });
    }

    private static byte[] photo(JSONObject row) throws Exception {
        if (row.getString("baseStr") != null) {
            return Base64.getDecoder().decode(row.getString("baseStr"));
        }
        return Files.readAllBytes(new File(StubServer.stubsDir(), "data/files/" + row.getString("file")).toPath());
    }

    // ---- 练习题库、错题 ----

    private static void exercise() {
        StubServer.route("/appExercise/getExerciseQuestionCategory.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : where(req, "exerciseCategories", "parentCategoryId", 0)) {
                if (c.getIntValue("source") != req.integer("source", 2)) {
                    continue;
                }
                JSONArray subs = new JSONArray();
                for (JSONObject s : where(req, "exerciseCategories", "parentCategoryId", c.get("categoryId"))) {
                    subs.add(obj("id", s.get("categoryId"), "name", s.get("categoryName"), "isHaveQuestion",
                            where(req, "questions", "categoryId", s.get("categoryId")).isEmpty() ? 0 : 1, "companyId", s.get("companyId"), "subCompanyId", s.get("subCompanyId")));
                }
                JSONObject row = c.clone();
                row.put("isHaveChild", subs.isEmpty() ? 0 : 1);
                row.put("isHaveQuestion", where(req, "questions", "categoryId", c.get("categoryId")).isEmpty() ? 0 : 1);
                row.put("subCategory", subs);
                out.add(row);
            }
            return StubServer.ok("categoryList", out);
        });
        StubServer.route("/appExercise/getExerciseWrongCard.action", req -> wrongList(req, 1));
        StubServer.route("/appExercise/getSimulateWrongCard.action", req -> wrongList(req, 2));
        StubServer.route("/appExercise/deleteWrongCard2.action", req -> removeWrong(req, 1, null));
        StubServer.route("/appExercise/deleteWrongCard.action", req -> removeWrong(req, 2, req.integer("answerId", 0)));
    }

    private static JSONObject wrongList(StubServer.Req req, int kind) {
        JSONArray out = new JSONArray();
        for (JSONObject w : where(req, "wrongQuestions", "uid", req.integer("uid", 0))) {
            if (w.getIntValue("kind") == kind) {
                out.add(w);
            }
        }
        return StubServer.ok("data", StubServer.page(out, req.integer("page", 1), req.integer("pageSize", 16)));
    }

    private static JSONObject removeWrong(StubServer.Req req, int kind, Integer answerId) {
        for (Iterator<Object> it = StubServer.table(req, "wrongQuestions").iterator(); it.hasNext(); ) {
            JSONObject w = (JSONObject) it.next();
            if (w.getIntValue("uid") == req.integer("uid", 0) && w.getIntValue("kind") == kind
                    && w.getIntValue("wrongId") == req.integer("wrongId", 0)
                    && (answerId == null || w.getIntValue("answerId") == answerId)) {
                it.remove();
                return StubServer.ok("msg", "移除成功");
            }
        }
        return StubServer.fail("错题不存在");
    }

    // ---- 安全文库 ----

    private static void knowledge() {
        StubServer.route("/appRes/getKnowledgeCategory.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : where(req, "knowledgeCategories", "parentId", req.integer("categoryId", 0))) {
                out.add(obj("categoryId", c.get("categoryId"), "categoryName", c.get("categoryName"),
                        "hasChild", where(req, "knowledgeCategories", "parentId", c.get("categoryId")).isEmpty() ? 0 : 1));
            }
            return StubServer.ok("dataList", out);
        });
        // 分类下的文档（categoryId），或按名称搜索（name）
        StubServer.route("/appRes/getKnowledgeByCategory.action", req -> {
            int uid = req.integer("uid", 0);
            int categoryId = req.integer("categoryId", 0);
            String name = req.string("name");
            JSONArray out = new JSONArray();
            for (JSONObject d : rows(req, "knowledgeDocs")) {
                if ((categoryId == 0 || d.getIntValue("categoryId") == categoryId)
                        && (name == null || d.getString("fileName").contains(name))) {
                    JSONObject row = d.clone();
                    row.put("isCollect", record(req, uid, d.getIntValue("knowledgeId"), 1) == null ? 0 : 1);
                    out.add(row);
                }
            }
            return StubServer.ok("dataList", StubServer.page(out, req.integer("page", 1), req.integer("pageSize", 16)));
        });
        StubServer.route("/appRes/addCollectAndDownload.action", req -> {
            int uid = req.integer("uid", 0);
            int op = req.integer("operateType", 1);
            JSONObject doc = StubServer.find(req, "knowledgeDocs", "knowledgeId", req.integer("knowledgeId", 0));
            if (doc == null || uid <= 0) {
                return StubServer.fail("文档不存在");
            }
            if (record(req, uid, doc.getIntValue("knowledgeId"), op) != null) {
                return StubServer.fail(op == 1 ? "已收藏" : "已下载");
            }
            StubServer.table(req, "knowledgeRecords").add(obj("uid", uid, "knowledgeId", doc.get("knowledgeId"), "operateType", op));
            if (op == 2) {
                doc.put("downLoadCount", doc.getIntValue("downLoadCount") + 1);
            }
            return StubServer.ok();
        });
        StubServer.route("/appRes/delKnowledge.action", req -> {
            JSONObject r = record(req, req.integer("uid", 0), req.integer("knowledgeId", 0), req.integer("operateType", 1));
            if (r == null) {
                return StubServer.fail("记录不存在");
            }
            StubServer.table(req, "knowledgeRecords").remove(r);
            return StubServer.ok();
        });
        StubServer.route("/appRes/getColDowCounts.action", req -> {
            int col = 0;
            int down = 0;
            for (JSONObject r : where(req, "knowledgeRecords", "uid", req.integer("uid", 0))) {
                if (r.getIntValue("operateType") == 1) {
                    col++;
                } else {
                    down++;
                }
            }
            return StubServer.ok("colCount", col, "downCount", down);
        });
        StubServer.route("/appRes/getMyKnowledgeList.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : where(req, "knowledgeRecords", "uid", req.integer("uid", 0))) {
                if (r.getIntValue("operateType") == req.integer("operateType", 1)) {
                    out.add(StubServer.find(req, "knowledgeDocs", "knowledgeId", r.get("knowledgeId")));
                }
            }
            return StubServer.ok("dataList", StubServer.page(out, req.integer("page", 1), req.integer("pageSize", 16)));
        });
    }

    private static JSONObject record(StubServer.Req req, int uid, int knowledgeId, int operateType) {
        for (JSONObject r : where(req, "knowledgeRecords", "uid", uid)) {
            if (r.getIntValue("knowledgeId") == knowledgeId && r.getIntValue("operateType") == operateType) {
                return r;
            }
        }
        return null;
    }

    // ---- 政策法规、阅文扫描 ----

    private static void policies() {
        StubServer.route("/appRes/getPoliciesCategorys.action", req -> {
            int id = req.integer("id", 0) == -1024 ? 0 : req.integer("id", 0);
            JSONArray out = new JSONArray();
            for (JSONObject c : where(req, "policyCategories", "parentId", id)) {
                out.add(obj("id", c.get("id"), "name", c.get("name"),
                        "hasChild", where(req, "policyCategories", "parentId", c.get("id")).isEmpty() ? 0 : 1));
            }
            return StubServer.ok("dataList", out);
        });
        // 分类下的法规（category），或按名称搜索（name、page、pageSize）
        StubServer.route("/appRes/getPoliciesRulesList.action", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : rows(req, "policyRules")) {
                if ((req.integer("category", 0) == 0 || r.getIntValue("category") == req.integer("category", 0))
                        && (req.string("name") == null || r.getString("fileName").contains(req.string("name")))) {
                    out.add(r);
                }
            }
            return StubServer.ok("dataList", StubServer.page(out, req.integer("page", 1), req.integer("pageSize", out.size() + 1)));
        });
        // 扫描的文档：id 不存在时 data 为空
        StubServer.route("/appRes/getResCoursewareInfo.action",
                req -> StubServer.ok("data", StubServer.find(req, "scanDocs", "id", req.integer("id", 0))));
    }

    /** 每个文档路径（换成 .pdf 后缀）都答 files/sample.pdf */
    private static void files() {
        try {
            File dir = new File(StubServer.stubsDir(), "data");
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "exam.json").toPath()), StandardCharsets.UTF_8));
            byte[] pdf = Files.readAllBytes(new File(dir, "files/sample.pdf").toPath());
            for (String table : new String[]{"knowledgeDocs", "policyRules", "scanDocs"}) {
                for (Object o : seed.getJSONArray(table)) {
                    String path = ((JSONObject) o).getString("filePath");
                    StubServer.route(path.substring(0, path.lastIndexOf('.')) + ".pdf", req -> pdf);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubs/data/exam.json or files/sample.pdf unreadable", e);
        }
    }

    // ---- helpers ----

    private static List<JSONObject> rows(StubServer.Req req, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : StubServer.table(req, table)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private static List<JSONObject> where(StubServer.Req req, String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows(req, table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                out.add(row);
            }
        }
        return out;
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
