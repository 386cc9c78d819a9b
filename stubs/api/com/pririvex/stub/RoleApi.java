// Stand-in for the API's ApiRole area: the clubs' roles open for reservation, the reservation
// page, the user's roles with their evaluation page, the clubs' role files and attendance.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

class RoleApi {

    static void register(ApiServer api) {
        api.route("/ApiRole/ReserveRole", call -> {
            JSONArray list = new JSONArray();
            if (call.user() != null) {
                for (JSONObject role : roles(api)) {
                    if (role.optString("username").isEmpty()) {
                        JSONObject club = club(api, role.getString("club_id"));
                        list.put(new JSONObject().put("cid", role.getString("cid")).put("club_id", role.getString("club_id"))
                                .put("club_title", club.getString("title")).put("title", role.getString("title"))
                                .put("date_expire", role.getString("date_expire")));
                    }
                }
            }
            return listed(list, "cid");
        });

        api.route("/ApiRole/MyRoles", call -> {
            JSONObject user = call.user();
            JSONArray list = new JSONArray();
            for (JSONObject role : roles(api)) {
                if (user != null && role.optString("username").equals(user.getString("username"))) {
                    JSONObject club = club(api, role.getString("club_id"));
                    boolean scored = role.optString("check_project").equals("1");
                    list.put(new JSONObject().put("cid", role.getString("cid")).put("club_id", role.getString("club_id"))
                            .put("role_id", role.getString("role_id")).put("title", role.getString("title") + " - " + club.getString("title"))
                            .put("date", club.getString("date")).put("check_project", scored ? "1" : "0")
                            .put("score", scored ? "امتیاز: <b>" + points(role) + "</b>" : "در انتظار ارزیابی"));
                }
            }
            return listed(list, "cid");
        });

        api.route("/ApiRole/ShowScore", call -> {
            JSONObject user = call.user();
            JSONObject role = null;
            for (JSONObject r : roles(api)) {
                if (user != null && r.getString("club_id").equals(call.param("club_id")) && r.getString("role_id").equals(call.param("role_id"))
                        && r.optString("username").equals(user.getString("username"))) {
                    role = r;
                }
            }
            if (role == null || !role.optString("check_project").equals("1")) {
                return page("<p>ارزیابی برای این نقش ثبت نشده است</p>");
            }
            StringBuilder rows = new StringBuilder();
            JSONArray evaluation = role.getJSONArray("evaluation");
            for (int i = 0; i < evaluation.length(); i++) {
                rows.append("<tr><td>").append(evaluation.getJSONArray(i).getString(0)).append("</td><td>")
                        .append(evaluation.getJSONArray(i).getString(1)).append("</td></tr>");
            }
            return page("<h3>" + role.getString("title") + "</h3><table>" + rows + "<tr><td>مجموع</td><td>" + points(role) + "</td></tr></table>");
        });

        api.route("/ApiRole/RoleFiles", call -> {
            JSONObject club = club(api, call.param("club_id"));
            if (call.user() == null || club == null || club.optString("file").isEmpty()) {
                return ApiServer.result(false, "فایل نقش این جلسه هنوز بارگذاری نشده است");
            }
            return ApiServer.result(true, club.getString("file"));
        });

        // The reservation page SetRole shows in its WebView; its link reserves the role.
        api.route("/ApiRole/SetRole/", call -> {
            JSONObject user = call.user();
            JSONObject role = ApiServer.find(api.data.getJSONArray("roles"), "cid", call.param("id"));
            if (user == null || role == null) {
                return page("<p>نقش یافت نشد</p>");
            }
            String title = role.getString("title") + " - " + club(api, role.getString("club_id")).getString("title");
            String holder = role.optString("username");
            if (holder.equals(user.getString("username"))) {
                return page("<p>نقش " + title + " را قبلا رزرو کرده اید</p>");
            }
            if (!holder.isEmpty()) {
                return page("<p>نقش " + title + " قبلا رزرو شده است</p>");
            }
            if (call.param("reserve").equals("1")) {
                role.put("username", user.getString("username"));
                return page("<p>نقش " + title + " برای شما رزرو شد</p>");
            }
            String link = api.url() + "/ApiRole/SetRole/?username=" + encode(call.param("username")) + "&password="
                    + encode(call.param("password")) + "&id=" + encode(role.getString("cid")) + "&reserve=1";
            return page("<p>" + title + "</p><p>مهلت رزرو: " + role.getString("date_expire") + "</p><a href=\"" + link + "\">رزرو نقش</a>");
        });

        api.route("/ApiRole/AbsList", call -> {
            JSONObject user = call.user();
            JSONArray list = new JSONArray();
            JSONArray abs = user == null ? null : api.data.getJSONObject("abs").optJSONArray(user.getString("username"));
            for (int i = 0; abs != null && i < abs.length(); i++) {
                JSONObject club = club(api, abs.getJSONObject(i).getString("club_id"));
                String status = abs.getJSONObject(i).getBoolean("present") ? "<font color='#43A047'>حاضر</font>" : "<font color='#E53935'>غایب</font>";
                list.put(new JSONObject().put("cid", abs.getJSONObject(i).getString("cid")).put("date", club.getString("date"))
                        .put("title", status + " - " + club.getString("title")));
            }
            return listed(list, "cid");
        });
    }

    static JSONObject[] roles(ApiServer api) throws JSONException {
        JSONArray roles = api.data.getJSONArray("roles");
        JSONObject[] all = new JSONObject[roles.length()];
        for (int i = 0; i < all.length; i++) {
            all[i] = roles.getJSONObject(i);
        }
        return all;
    }

    /** An evaluated role's points: the sum of its evaluation's parts. */
    static int points(JSONObject role) throws JSONException {
        int sum = 0;
        JSONArray evaluation = role.getJSONArray("evaluation");
        for (int i = 0; i < evaluation.length(); i++) {
            sum += Integer.parseInt(evaluation.getJSONArray(i).getString(1));
        }
        return sum;
    }

    private static JSONObject club(ApiServer api, String id) throws JSONException {
        return ApiServer.find(api.data.getJSONArray("clubs"), "club_id", id);
    }

    /** The app's lists: {"response_message": [...]}, one row with key "false" when empty. */
    static JSONObject listed(JSONArray list, String key) throws JSONException {
        return new JSONObject().put("response_message", list.length() > 0 ? list : new JSONArray().put(new JSONObject().put(key, "false")));
    }

    private static String page(String body) {
        return "<html><head><meta charset=\"utf-8\"></head><body dir=\"rtl\">" + body + "</body></html>";
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
