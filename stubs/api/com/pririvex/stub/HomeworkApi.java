// Stand-in for the API's ApiHomeWork area: each user's homework by type, a page at a time, the
// answers they send (files and text), the page that shows what they sent and the teacher's file.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;

/**
 * Every route reads and writes the shared api.data JSON: homework entries carry a users list and a
 * type, and answers sit in homework_answers under a username and tid, made on the first upload or
 * description. Listing keeps the asked type's homework assigned to the user and pages it two at a
 * time; an empty page gives one row with tid "false", and pages is "false" when everything fits on
 * one page. Answers are taken only for type "1" homework assigned to the signed-in user, and
 * LoadFileBox copies u and p into username and password before call.user() checks them.
 */
class HomeworkApi {
    static final int PAGE = 2;

    static void register(ApiServer api) throws Exception {
        // The teacher's file that the seed's file_link names, served at this server's own address.
        byte[] intro = ApiServer.resource("/homework/intro.pdf");
        api.route("/public/homework/intro.pdf", call -> new ApiServer.Reply("application/pdf", intro));

        api.route("/ApiHomeWork/Listed", call -> {
            JSONObject user = call.user();
            JSONArray mine = new JSONArray();
            JSONArray all = api.data.getJSONArray("homework");
            for (int i = 0; user != null && i < all.length(); i++) {
                JSONObject homework = all.getJSONObject(i);
                if (homework.getString("type").equals(call.param("type_homework"))
                        && assigned(homework, user)) {
                    mine.put(homework);
                }
            }
            int page = Math.max(1, Integer.parseInt(call.param("page_number").isEmpty() ? "1" : call.param("page_number")));
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * PAGE; i < Math.min(mine.length(), page * PAGE); i++) {
                rows.put(row(api, user.getString("username"), mine.getJSONObject(i)));
            }
            if (rows.length() == 0) {
                rows.put(new JSONObject().put("tid", "false"));
            }
            StringBuilder pages = new StringBuilder();
            for (int p = 1; p <= (mine.length() + PAGE - 1) / PAGE; p++) {
                pages.append(p == 1 ? "" : ",").append(p);
            }
            String pageList = mine.length() > PAGE ? pages.toString() : "false";
            return new JSONObject().put("response_homework", rows)
                    .put("response_homework_page", new JSONArray().put(new JSONObject().put("pages", pageList)));
        });

        api.route("/ApiHomeWork/UploadAnswer", call -> {
            JSONObject homework = open(api, call, call.param("test_id"));
            byte[] file = call.files.get("uploaded_file");
            if (homework == null || file == null) {
                return "false";
            }
            answer(api, call.param("username"), homework.getString("tid")).getJSONArray("files")
                    .put(new JSONObject().put("name", call.fileNames.get("uploaded_file")).put("size", file.length)
                            .put("content", Base64.getEncoder().encodeToString(file)));
            return "true";
        });

        api.route("/ApiHomeWork/UpdateDesc", call -> {
            JSONObject homework = open(api, call, call.param("exam_id"));
            if (homework == null || call.param("description").isEmpty()) {
                return ApiServer.result(false, "پاسخ ثبت نشد");
            }
            answer(api, call.param("username"), homework.getString("tid")).put("description", call.param("description"));
            return ApiServer.result(true, "پاسخ متنی شما ثبت شد");
        });

        // HomeWork's WebView posts u=...&p=... (the password token) to LoadFileBox&t=...
        api.route("/ApiHomeWork/LoadFileBox", call -> {
            call.params.put("username", call.param("u"));
            call.params.put("password", call.param("p"));
            if (call.user() == null) {
                return "<html><body>دسترسی ندارید</body></html>";
            }
            JSONObject answer = find(api, call.param("u"), call.param("t"));
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body dir=\"rtl\"><ul>");
            JSONArray files = answer == null ? new JSONArray() : answer.getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                page.append("<li>").append(files.getJSONObject(i).getString("name")).append(" (")
                        .append(files.getJSONObject(i).getInt("size")).append(" بایت)</li>");
            }
            page.append("</ul>");
            if (answer == null || (files.length() == 0 && answer.getString("description").isEmpty())) {
                page.append("<p>هنوز پاسخی نفرستاده اید</p>");
            } else {
                page.append("<p>").append(answer.getString("description")).append("</p>");
            }
            return page.append("</body></html>").toString();
        });
    }

    /** The user's row as HomeWork reads it: its answer's score, files and whether one was sent. */
    private static JSONObject row(ApiServer api, String username, JSONObject homework) throws JSONException {
        JSONObject answer = find(api, username, homework.getString("tid"));
        JSONArray files = answer == null ? new JSONArray() : answer.getJSONArray("files");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < files.length(); i++) {
            names.append(i == 0 ? "" : ", ").append(files.getJSONObject(i).getString("name"));
        }
        JSONObject row = new JSONObject(homework.toString()).put("homework", names.toString())
                .put("score", answer == null ? "-" : answer.getString("score"))
                .put("status_send_homework", answer == null ? "0" : "1")
                .put("file_link", homework.getString("file_link").replace("href=\"/", "href=\"" + api.url() + "/"));
        row.remove("users");
        row.remove("type");
        return row;
    }

    /** The signed-in user's open homework with this id, which takes answers, or null. */
    private static JSONObject open(ApiServer api, ApiServer.Call call, String tid) throws JSONException {
        JSONObject user = call.user();
        JSONObject homework = ApiServer.find(api.data.getJSONArray("homework"), "tid", tid);
        return user == null || homework == null || !homework.getString("type").equals("1")
                || !assigned(homework, user) ? null : homework;
    }

    private static boolean assigned(JSONObject homework, JSONObject user) throws JSONException {
        JSONArray users = homework.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getString(i).equals(user.getString("username"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject find(ApiServer api, String username, String tid) throws JSONException {
        JSONArray answers = api.data.getJSONArray("homework_answers");
        for (int i = 0; i < answers.length(); i++) {
            JSONObject answer = answers.getJSONObject(i);
            if (answer.getString("username").equals(username) && answer.getString("tid").equals(tid)) {
                return answer;
            }
        }
        return null;
    }

    /** The user's answer to the homework, made on the first thing they send. */
    private static JSONObject answer(ApiServer api, String username, String tid) throws JSONException {
        JSONObject answer = find(api, username, tid);
        if (answer == null) {
            answer = new JSONObject().put("username", username).put("tid", tid).put("score", "-")
                    .put("description", "").put("files", new JSONArray());
            api.data.getJSONArray("homework_answers").put(answer);
        }
        return answer;
    }
}
