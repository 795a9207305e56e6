/*
 * Stub server paths of the course screens (/appRes/...: categories, course search and details,
 * favourites, comments, section exams, study records start/end, my study, archives, notes, the
 * video-ware test list), the web study pages (an external course's appStudy.action, a document's
 * appStudyForPdf.action) and the course-ware files themselves. Seed: stubs/data/course.json (tables
 * courseCategories, courses with sections and wares, courseComments, courseFavourites, courseNotes,
 * studyRecords, wareRecords, courseExamRecords, archiveExams, archiveTrains) and the users of
 * login.json. Writes (favourites, comments, study records, exam records) change those tables, so
 * later reads show them. Ware files: documents answer files/course_ware.pdf (one page), videos
 * (the path with ".mp4") answer files/course_ware.mp4.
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.StubServer.Req;

import static stub.StubServer.fail;
import static stub.StubServer.find;
import static stub.StubServer.html;
import static stub.StubServer.ok;
import static stub.StubServer.page;
import static stub.StubServer.route;
import static stub.StubServer.table;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register() {
        files();

        // 课程分类：不带 id 为顶级，带 id 为其子分类；hasChild 由数据算出
        route("/appRes/getCourseCategory.action", req -> {
            int parent = req.integer("id", 0);
            if (parent != 0 && find(req, "courseCategories", "id", parent) == null) {
                return fail("分类不存在").fluentPut("dataList", new JSONArray());
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : rows(req, "courseCategories")) {
                if (c.getIntValue("parentId") == parent) {
                    list.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("name", c.get("name"))
                            .fluentPut("hasChild", children(req, c.getIntValue("id")).isEmpty() ? 0 : 1));
                }
            }
            return ok("dataList", list);
        });

        // 课程搜索：按名称关键字、分类（含子分类）过滤，分页
        route("/appRes/getSearchList.action", req -> {
            String name = req.string("name");
            int cateId = req.integer("cateId", 0);
            JSONArray list = new JSONArray();
            for (JSONObject c : rows(req, "courses")) {
                if (name != null && !name.isEmpty() && !c.getString("courseName").contains(name)) continue;
                if (cateId != 0 && !inCategory(req, c.getIntValue("cateId"), cateId)) continue;
                list.add(summary(req, c));
            }
            return ok("recordCount", list.size(), "course", page(list, req.integer("pageIndex", 1), req.integer("pageSize", 16)));
        });

        // 课程详情：章节、课件（含本人学习进度）、是否收藏、学习记录 id
        route("/appRes/getCourseDetail.action", req -> {
            JSONObject c = find(req, "courses", "courseId", req.body.get("courseId"));
            if (c == null) return fail("课程不存在");
            int uid = req.integer("uid", 0);
            JSONObject s = summary(req, c);
            JSONObject course = new JSONObject();
            course.put("CourseId", c.get("courseId"));
            course.put("CourseName", c.get("courseName"));
            course.put("FrontImg", c.get("frontImg"));
            course.put("Outline", c.get("outline"));
            course.put("Tags", c.get("tags"));
            course.put("LearnUserCount", c.get("learnUserCount"));
            course.put("CollectUserCount", s.get("collectUserCount"));
            course.put("CourseCommentScore", s.get("courseCommentScore"));
            course.put("CourseCommentUserCount", s.get("courseCommentUserCount"));
            course.put("CommentCount", s.get("courseCommentUserCount"));
            course.put("IsCollect", favourite(req, uid, c.getIntValue("courseId")) == null ? 0 : 1);
            JSONObject record = studyRecord(req, uid, c.getIntValue("courseId"));
            course.put("recordId", record == null ? null : record.get("recordId"));
            JSONArray sections = new JSONArray();
            for (Object o : c.getJSONArray("sections")) {
                JSONObject sec = (JSONObject) o;
                JSONArray wares = new JSONArray();
                for (Object w : sec.getJSONArray("wares")) {
                    JSONObject ware = ((JSONObject) w).clone();
                    ware.put("Progress", percent(req, uid, ware.getIntValue("WareId")));
                    wares.add(ware);
                }
                sections.add(new JSONObject().fluentPut("SectionId", sec.get("SectionId")).fluentPut("SectionName", sec.get("SectionName"))
                        .fluentPut("descr", sec.get("descr")).fluentPut("courseWareList", wares));
            }
            course.put("sectionList", sections);
            return ok("course", course, "timestamp", System.currentTimeMillis());
        });

        // 收藏 / 取消收藏
        route("/appRes/collectCourse.action", req -> {
            int uid = req.integer("uid", 0), courseId = req.integer("courseId", 0);
            if (find(req, "courses", "courseId", courseId) == null) return fail("课程不存在");
            if (favourite(req, uid, courseId) == null) {
                table(req, "courseFavourites").add(new JSONObject().fluentPut("uid", uid).fluentPut("courseId", courseId));
            }
            return ok();
        });
        route("/appRes/unCollectCourse.action", req -> {
            JSONObject f = favourite(req, req.integer("uid", 0), req.integer("courseId", 0));
            if (f == null) return fail("未收藏该课程");
            table(req, "courseFavourites").remove(f);
            return ok();
        });
        // 我的收藏（分页）
        route("/appRes/getMyCollectCourseList.action", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject f : rows(req, "courseFavourites")) {
                JSONObject c = find(req, "courses", "courseId", f.get("courseId"));
                if (f.getIntValue("uid") == req.integer("uid", 0) && c != null) list.add(summary(req, c));
            }
            return ok("recordCount", list.size(), "dataList", page(list, req.integer("pageIndex", 1), req.integer("pageSize", 10)));
        });

        // 课程评论（新的在前，分页）；发表评论；我的评论
        route("/appRes/getCourseComment.action", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject m : comments(req, "courseId", req.integer("courseId", 0))) {
                JSONObject user = find(req, "users", "uid", m.get("uid"));
                list.add(new JSONObject().fluentPut("CommentId", m.get("commentId")).fluentPut("Comment", m.get("comment"))
                        .fluentPut("CommentScore", m.get("score")).fluentPut("UserId", m.get("uid"))
                        .fluentPut("CommentTime", m.get("commentTime"))
                        .fluentPut("Realname", user == null ? "" : user.get("realname"))
                        .fluentPut("Photo", user == null ? "" : user.get("photo")));
            }
            return ok("totalCount", list.size(), "dataList", page(list, req.integer("pageIndex", 1), req.integer("pageSize", 10)));
        });
        route("/appRes/addCourseComment.action", req -> {
            String comment = req.string("comment");
            int score = req.integer("score", 0);
            if (find(req, "courses", "courseId", req.body.get("courseId")) == null) return fail("课程不存在");
            if (find(req, "users", "uid", req.body.get("uid")) == null) return fail("用户不存在");
            if (comment == null || comment.trim().isEmpty() || comment.length() > 200 || score < 0 || score > 5) {
                return fail("评论内容或评分不正确");
            }
            JSONArray t = table(req, "courseComments");
            t.add(new JSONObject().fluentPut("commentId", StubServer.maxId(t, "commentId") + 1).fluentPut("courseId", req.integer("courseId", 0))
                    .fluentPut("uid", req.integer("uid", 0)).fluentPut("score", score).fluentPut("comment", comment)
                    .fluentPut("commentTime", now()));
            return ok();
        });
        route("/appRes/getMyEvaluate.action", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject m : comments(req, "uid", req.integer("uid", 0))) {
                JSONObject c = find(req, "courses", "courseId", m.get("courseId"));
                if (c == null) continue;
                list.add(new JSONObject().fluentPut("courseId", c.get("courseId")).fluentPut("courseName", c.get("courseName"))
                        .fluentPut("frontImg", c.get("frontImg")).fluentPut("externalId", c.get("externalId"))
                        .fluentPut("dataSources", c.get("dataSources")).fluentPut("comment", m.get("comment"))
                        .fluentPut("commentScore", m.get("score")).fluentPut("commentTime", m.get("commentTime")));
            }
            return ok("dataList", page(list, req.integer("page", 1), req.integer("pageSize", 16)));
        });

        // 章节考试：须有本人的学习记录；已发卷的带 courseExamRecordId
        route("/appRes/getSectionExamList.action", req -> {
            int uid = req.integer("uid", 0), courseId = req.integer("courseId", 0);
            JSONObject c = find(req, "courses", "courseId", courseId);
            JSONObject record = studyRecord(req, uid, courseId);
            if (c == null || record == null || !record.getString("recordId").equals(req.string("recordId"))) {
                return fail("请先学习课程");
            }
            JSONArray list = new JSONArray();
            for (Object o : c.getJSONArray("sections")) {
                JSONObject sec = (JSONObject) o;
                if (!sec.getBooleanValue("exam")) continue;
                JSONObject er = examRecord(req, req.string("recordId"), sec.getIntValue("SectionId"));
                list.add(new JSONObject().fluentPut("courseId", courseId).fluentPut("sectionId", sec.get("SectionId"))
                        .fluentPut("sectionName", sec.get("SectionName"))
                        .fluentPut("courseExamRecordId", er == null ? null : er.get("courseExamRecordId")));
            }
            return ok("dataList", list);
        });
        route("/appRes/buildCourseExamRecord.action", req -> {
            JSONObject record = find(req, "studyRecords", "recordId", req.string("recordId"));
            if (record == null || !record.getString("uid").equals(req.string("userId"))
                    || !record.getString("courseId").equals(req.string("courseId"))) {
                return fail("学习记录不存在");
            }
            JSONObject er = examRecord(req, req.string("recordId"), req.integer("sectionId", 0));
            if (er == null) {
                JSONArray t = table(req, "courseExamRecords");
                er = new JSONObject().fluentPut("courseExamRecordId", StubServer.maxId(t, "courseExamRecordId") + 1)
                        .fluentPut("recordId", req.string("recordId")).fluentPut("uid", record.get("uid"))
                        .fluentPut("courseId", record.get("courseId")).fluentPut("sectionId", req.integer("sectionId", 0));
                t.add(er);
            }
            return ok("data", new JSONObject().fluentPut("courseExamRecordId", er.get("courseExamRecordId")));
        });

        // 课件开始学习：建课件学习记录（第一次学这门课时也建课程学习记录）
        route("/appRes/beforeLearnWare.action", req -> {
            int uid = req.integer("uid", 0), courseId = req.integer("courseId", 0), wareId = req.integer("wareId", 0);
            if (find(req, "users", "uid", uid) == null) return fail("用户未登录");
            if (ware(req, courseId, wareId) == null) return fail("课件不存在");
            startStudy(req, uid, courseId);
            JSONArray t = table(req, "wareRecords");
            int id = StubServer.maxId(t, "wareRecordId") + 1;
            t.add(new JSONObject().fluentPut("wareRecordId", id).fluentPut("uid", uid).fluentPut("courseId", courseId)
                    .fluentPut("sectionId", req.integer("sectionId", 0)).fluentPut("wareId", wareId)
                    .fluentPut("progress", "0").fluentPut("allprogress", "0").fluentPut("source", req.integer("source", 1))
                    .fluentPut("relationId", req.string("relationId")).fluentPut("relationName", req.string("relationName")));
            return ok("wareRecordId", id);
        });
        // 课件结束学习（及定时上传）：记进度；课程的课件全部学完时课程记为完成
        route("/appRes/afterLearnWare.action", req -> {
            JSONObject wr = find(req, "wareRecords", "wareRecordId", req.body.get("wareRecordId"));
            if (wr == null || wr.getIntValue("uid") != req.integer("uid", 0)) return fail("学习记录不存在");
            learned(req, wr, req.string("progress"), req.string("allprogress"));
            return ok();
        });

        // 我的学习：learnStatus 1 未完成、2 已完成；带 qid 时为扫码查询人员的全部学习
        route("/appRes/getMyStudyedCourseList.action", req -> {
            boolean byCode = req.body.containsKey("qid");
            int uid = byCode ? req.integer("qid", 0) : req.integer("uid", 0);
            int status = req.integer("learnStatus", 0);
            JSONArray list = new JSONArray();
            for (JSONObject r : rows(req, "studyRecords")) {
                JSONObject c = find(req, "courses", "courseId", r.get("courseId"));
                if (r.getIntValue("uid") != uid || c == null) continue;
                if (!byCode && (status == 2) != (r.getIntValue("isFinished") == 1)) continue;
                JSONObject s = summary(req, c);
                s.put("startLearnTime", r.get("startLearnTime"));
                s.put("lastLearnTime", r.get("lastLearnTime"));
                s.put("isFinished", r.get("isFinished"));
                list.add(s);
            }
            return ok("dataList", list);
        });
        // 考试档案、培训档案（带 qid 时为扫码查询人员的）
        route("/appRes/getMyExamRecord.action", req -> ok("dataList", archive(req, "archiveExams")));
        route("/appRes/getMyTrainRecord.action", req -> ok("dataList", archive(req, "archiveTrains")));

        // 我的笔记：按课程汇总；一门课程的笔记（新的在前，分页）
        route("/appRes/getMyNotes.action", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject n : rows(req, "courseNotes")) {
                if (n.getIntValue("uid") != req.integer("uid", 0)) continue;
                JSONObject row = null;
                for (Object o : list) {
                    if (((JSONObject) o).getIntValue("courseId") == n.getIntValue("courseId")) row = (JSONObject) o;
                }
                if (row == null) {
                    JSONObject c = find(req, "courses", "courseId", n.get("courseId"));
                    row = new JSONObject().fluentPut("courseId", n.get("courseId"))
                            .fluentPut("courseName", c == null ? "" : c.get("courseName")).fluentPut("noteCount", 0);
                    list.add(row);
                }
                row.put("noteCount", row.getIntValue("noteCount") + 1);
            }
            return ok("dataList", page(list, req.integer("page", 1), req.integer("pageSize", 16)));
        });
        route("/appRes/getNotesDetail.action", req -> {
            List<JSONObject> notes = new ArrayList<>();
            for (JSONObject n : rows(req, "courseNotes")) {
                if (n.getIntValue("uid") == req.integer("uid", 0) && n.getIntValue("courseId") == req.integer("courseId", 0)) notes.add(n);
            }
            notes.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed());
            return ok("dataList", page(new JSONArray(new ArrayList<>(notes)), req.integer("page", 1), req.integer("pageSize", 16)));
        });

        // 视频课件列表（测试页）：按名称过滤，分页；视频处理：路径须是某个视频课件的
        route("/appRes/getCourseWare.action", req -> {
            String name = req.string("name");
            JSONArray list = new JSONArray();
            for (JSONObject w : wares(req)) {
                if (w.getIntValue("Type") == 3 && (name == null || w.getString("WareName").contains(name))) {
                    list.add(new JSONObject().fluentPut("name", w.get("WareName")).fluentPut("filePath", w.get("Path")));
                }
            }
            return ok("data", page(list, req.integer("page", 1), req.integer("pageSize", 16)));
        });
        route("/appRes/handleVideo.action", req -> {
            for (JSONObject w : wares(req)) {
                if (w.getIntValue("Type") == 3 && mp4(w.getString("Path")).equals("/" + req.string("filePath").replaceFirst("^/", ""))) {
                    return ok();
                }
            }
            return fail("视频不存在");
        });

        // 外部课程的学习页（PlayWebActivity，HttpConstant.PLAY_WEB 加 source、courseId、relationId、relationName、
        // domain、codon、uid）：课程的页面；打开即开始（或接着）本人这门课的学习记录，我的学习里列出
        route("/appRes/appStudy.action", req -> {
            JSONObject c = find(req, "courses", "courseId", req.body.get("courseId"));
            JSONObject user = find(req, "users", "uid", req.body.get("uid"));
            if (c == null || user == null || !user.getString("codon").equals(req.string("codon"))) {
                return html("课程详情", "<p>课程不存在或未登录</p>");
            }
            startStudy(req, user.getIntValue("uid"), c.getIntValue("courseId")).put("lastLearnTime", now());
            StringBuilder body = new StringBuilder("<h3>" + c.get("courseName") + "</h3><p>" + c.get("outline") + "</p>"
                    + "<p>课程来源：" + c.get("dataSources") + "（" + c.get("externalId") + "）</p>");
            if (req.string("relationName") != null && !req.string("relationName").isEmpty()) {
                body.append("<p>学习计划：").append(req.string("relationName")).append("</p>");
            }
            for (Object o : c.getJSONArray("sections")) {
                body.append("<p>").append(((JSONObject) o).get("SectionName")).append("</p>");
            }
            return html("课程详情", body.toString());
        });

        // 文档课件的学习页（WebOfficeActivity，ClassDetailsActivity 在 beforeLearnWare 之后打开）：课件文件的页面。
        // App 返回时调页面的 backToStudyDetail()，它提交读过的页数到本页地址，记进课件学习记录（同 afterLearnWare），
        // 答页调 WebViewJavascriptBridge.extLogin() 关闭界面
        route("/appRes/appStudyForPdf.action", req -> {
            JSONObject wr = find(req, "wareRecords", "wareRecordId", req.body.get("wareRecordId"));
            JSONObject w = ware(req, req.integer("courseId", 0), req.integer("wareId", 0));
            if (wr == null || w == null || wr.getIntValue("uid") != req.integer("uid", 0) || wr.getIntValue("wareId") != w.getIntValue("WareId")) {
                return html("课程详情", "<p>学习记录不存在</p><script>function backToStudyDetail() { WebViewJavascriptBridge.extLogin(); }</script>");
            }
            if (req.body.containsKey("progress")) {
                learned(req, wr, req.string("progress"), req.string("allprogress"));
                return html("课程详情", "<p>已记录学习进度</p><script>WebViewJavascriptBridge.extLogin();</script>");
            }
            return html(w.getString("WareName"), "<h3>" + w.get("WareName") + "</h3>"
                    + "<p><a href=\"" + w.get("Path") + "\">" + w.get("FileName") + "</a>（共 " + pdfPages + " 页）</p>"
                    + "<form method=\"post\"><input type=\"hidden\" name=\"progress\" value=\"" + pdfPages + "\">"
                    + "<input type=\"hidden\" name=\"allprogress\" value=\"" + pdfPages + "\">"
                    + "<button type=\"button\" onclick=\"backToStudyDetail()\">返回课程</button></form>"
                    + "<script>function backToStudyDetail() { document.forms[0].submit(); }</script>");
        });
    }

    /** 课件文件：文档（原路径与 .pdf 路径）答一页的 PDF，视频（.mp4 路径）答 mp4 文件 */
    private static void files() {
        try {
            File dir = new File(StubServer.stubsDir(), "data");
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "course.json").toPath()), StandardCharsets.UTF_8));
            byte[] pdf = Files.readAllBytes(new File(dir, "files/course_ware.pdf").toPath());
            for (Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(new String(pdf, StandardCharsets.ISO_8859_1)); m.find(); ) {
                pdfPages++;
            }
            byte[] mp4 = Files.readAllBytes(new File(dir, "files/course_ware.mp4").toPath());
            for (Object c : seed.getJSONArray("courses")) {
                for (Object s : ((JSONObject) c).getJSONArray("sections")) {
                    for (Object w : ((JSONObject) s).getJSONArray("wares")) {
                        String path = ((JSONObject) w).getString("Path");
                        if (((JSONObject) w).getIntValue("Type") == 3) {
                            route(mp4(path), req -> mp4);
                        } else {
                            route(path, req -> pdf);
                            route(path.substring(0, path.lastIndexOf('.')) + ".pdf", req -> pdf);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubs/data/course.json or its files unreadable", e);
        }
    }

    // ---- helpers ----

    /** 文档课件文件（files/course_ware.pdf）的页数 */
    private static int pdfPages;

    /** 本人这门课的学习记录，第一次学时建 */
    private static JSONObject startStudy(Req req, int uid, int courseId) {
        JSONObject record = studyRecord(req, uid, courseId);
        if (record == null) {
            JSONArray t = table(req, "studyRecords");
            record = new JSONObject().fluentPut("recordId", StubServer.maxId(t, "recordId") + 1).fluentPut("uid", uid).fluentPut("courseId", courseId)
                    .fluentPut("startLearnTime", now()).fluentPut("lastLearnTime", now()).fluentPut("isFinished", 0);
            t.add(record);
        }
        return record;
    }

    /** 记课件学习记录的进度、课程记录的最近学习时间；课程的课件全部学完时课程记为完成 */
    private static void learned(Req req, JSONObject wr, String progress, String allprogress) {
        wr.put("progress", progress);
        wr.put("allprogress", allprogress);
        JSONObject record = studyRecord(req, wr.getIntValue("uid"), wr.getIntValue("courseId"));
        record.put("lastLearnTime", now());
        boolean all = true;
        for (Object o : find(req, "courses", "courseId", wr.get("courseId")).getJSONArray("sections")) {
            for (Object w : ((JSONObject) o).getJSONArray("wares")) {
                all &= percent(req, wr.getIntValue("uid"), ((JSONObject) w).getIntValue("WareId")) >= 100;
            }
        }
        if (all) record.put("isFinished", 1);
    }

    private static String mp4(String path) {
        return path.substring(0, path.lastIndexOf('.')) + ".mp4";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JSONObject> rows(Req req, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(req, name)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private static List<JSONObject> children(Req req, int parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows(req, "courseCategories")) {
            if (c.getIntValue("parentId") == parentId) out.add(c);
        }
        return out;
    }

    /** 分类 cateId 是 wanted 本身或其下级 */
    private static boolean inCategory(Req req, int cateId, int wanted) {
        for (int id = cateId, n = 0; id != 0 && n < 10; n++) {
            if (id == wanted) return true;
            JSONObject c = find(req, "courseCategories", "id", id);
            id = c == null ? 0 : c.getIntValue("parentId");
        }
        return false;
    }

    /** 课程列表项（收藏数、评论数、平均分由数据算出） */
    private static JSONObject summary(Req req, JSONObject c) {
        int courseId = c.getIntValue("courseId");
        int favourites = 0;
        for (JSONObject f : rows(req, "courseFavourites")) {
            if (f.getIntValue("courseId") == courseId) favourites++;
        }
        List<JSONObject> comments = comments(req, "courseId", courseId);
        double sum = 0;
        for (JSONObject m : comments) sum += m.getIntValue("score");
        JSONObject s = new JSONObject();
        for (String k : new String[]{"courseId", "courseName", "frontImg", "createTime", "learnUserCount", "dataSources", "externalId"}) {
            s.put(k, c.get(k));
        }
        s.put("collectUserCount", favourites);
        s.put("courseCommentUserCount", comments.size());
        s.put("courseCommentScore", comments.isEmpty() ? 0 : Math.round(sum * 10 / comments.size()) / 10.0);
        s.put("wareCount", wareCount(c));
        return s;
    }

    private static int wareCount(JSONObject c) {
        int n = 0;
        for (Object s : c.getJSONArray("sections")) n += ((JSONObject) s).getJSONArray("wares").size();
        return n;
    }

    private static List<JSONObject> comments(Req req, String field, int value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows(req, "courseComments")) {
            if (m.getIntValue(field) == value) out.add(m);
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.getString("commentTime")).reversed());
        return out;
    }

    private static JSONObject favourite(Req req, int uid, int courseId) {
        for (JSONObject f : rows(req, "courseFavourites")) {
            if (f.getIntValue("uid") == uid && f.getIntValue("courseId") == courseId) return f;
        }
        return null;
    }

    private static JSONObject studyRecord(Req req, int uid, int courseId) {
        for (JSONObject r : rows(req, "studyRecords")) {
            if (r.getIntValue("uid") == uid && r.getIntValue("courseId") == courseId) return r;
        }
        return null;
    }

    private static JSONObject examRecord(Req req, String recordId, int sectionId) {
        for (JSONObject r : rows(req, "courseExamRecords")) {
            if (r.getString("recordId").equals(recordId) && r.getIntValue("sectionId") == sectionId) return r;
        }
        return null;
    }

    private static List<JSONObject> wares(Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows(req, "courses")) {
            for (Object s : c.getJSONArray("sections")) {
                for (Object w : ((JSONObject) s).getJSONArray("wares")) out.add((JSONObject) w);
            }
        }
        return out;
    }

    private static JSONObject ware(Req req, int courseId, int wareId) {
        JSONObject c = find(req, "courses", "courseId", courseId);
        if (c == null) return null;
        for (Object s : c.getJSONArray("sections")) {
            for (Object w : ((JSONObject) s).getJSONArray("wares")) {
                if (((JSONObject) w).getIntValue("WareId") == wareId) return (JSONObject) w;
            }
        }
        return null;
    }

    /** 本人某课件的学习进度（百分比，取各次记录中最大的） */
    private static int percent(Req req, int uid, int wareId) {
        int best = 0;
        for (JSONObject r : rows(req, "wareRecords")) {
            if (r.getIntValue("uid") != uid || r.getIntValue("wareId") != wareId) continue;
            double all = parse(r.getString("allprogress"));
            if (all > 0) best = Math.max(best, (int) Math.min(100, Math.round(parse(r.getString("progress")) * 100 / all)));
        }
        return best;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 档案：带 qid 时为被查询人的，否则本人的（分页） */
    private static JSONArray archive(Req req, String name) {
        int uid = req.body.containsKey("qid") ? req.integer("qid", 0) : req.integer("uid", 0);
        JSONArray list = new JSONArray();
        for (JSONObject r : rows(req, name)) {
            if (r.getIntValue("uid") == uid) list.add(r);
        }
        return page(list, req.integer("page", 1), req.integer("pageSize", 16));
    }
}
