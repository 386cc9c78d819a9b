// Stand-in for the API's ApiScore area: the user's score, added up from their evaluated roles,
// the sessions they attended and their race answers, their monthly scores, the help text and the
// invitations they send to friends (data "invitations", per user).
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

class ScoreApi {

    static void register(ApiServer api) {
        api.route("/ApiScore/UserScore", call -> {
            JSONObject user = call.user();
            JSONArray score = new JSONArray();
            JSONArray months = new JSONArray();
            if (user != null) {
                String username = user.getString("username");
                score = kinds(api, username);
                int total = 0;
                for (int i = 0; i < score.length(); i++) {
                    total += score.getJSONObject(i).getInt("score");
                }
                add(score, "total", "مجموع امتیاز", total);
                JSONArray stored = api.data.getJSONObject("scores").getJSONObject("months").optJSONArray(username);
                for (int i = 0; stored != null && i < stored.length(); i++) {
                    months.put(new JSONObject().put("score_title_month", stored.getJSONObject(i).getString("month"))
                            .put("score_number_month", stored.getJSONObject(i).getString("score")));
                }
            }
            return new JSONObject()
                    .put("response_score", score.length() > 0 ? score : new JSONArray().put(new JSONObject().put("type", "false")))
                    .put("response_score_month", months.length() > 0 ? months
                            : new JSONArray().put(new JSONObject().put("score_number_month", "false")));
        });

        api.route("/ApiScore/AddInvit", call -> {
            JSONObject user = call.user();
            String mobile = call.param("mobile");
            if (user == null) {
                return ApiServer.result(false, "نام کاربری یا رمز عبور اشتباه است");
            }
            if (mobile.isEmpty()) {
                return ApiServer.result(false, "شماره موبایل دوست خود را وارد کنید");
            }
            JSONObject all = api.data.getJSONObject("invitations");
            for (Iterator<String> users = all.keys(); users.hasNext(); ) {
                if (ApiServer.find(all.getJSONArray(users.next()), "mobile", mobile) != null) {
                    return ApiServer.result(false, "این شماره قبلا دعوت شده است");
                }
            }
            if (!all.has(user.getString("username"))) {
                all.put(user.getString("username"), new JSONArray());
            }
            all.getJSONArray(user.getString("username"))
                    .put(new JSONObject().put("fullname", call.param("fullname")).put("mobile", mobile));
            return ApiServer.result(true, "دعوت " + call.param("fullname") + " ثبت شد");
        });

        api.route("/ApiScore/HelpScore", call -> call.user() == null ? ApiServer.result(false, "کاربر یافت نشد")
                : ApiServer.result(true, "").put("html_help_race", api.data.getJSONObject("scores").getString("help")));
    }

    /** The user's score per kind: evaluated roles, sessions attended (5 each) and race answers; kinds with none left out. */
    static JSONArray kinds(ApiServer api, String username) throws JSONException {
        int roles = 0;
        for (JSONObject role : RoleApi.roles(api)) {
            if (role.optString("username").equals(username) && role.optString("check_project").equals("1")) {
                roles += RoleApi.points(role);
            }
        }
        int present = 0;
        JSONArray abs = api.data.getJSONObject("abs").optJSONArray(username);
        for (int i = 0; abs != null && i < abs.length(); i++) {
            present += abs.getJSONObject(i).getBoolean("present") ? 5 : 0;
        }
        JSONArray score = new JSONArray();
        add(score, "role", "امتیاز نقش ها", roles);
        add(score, "abs", "امتیاز حضور", present);
        add(score, "race", "امتیاز سرگرمی دانستنی", RaceApi.count(api, username)[2]);
        return score;
    }

    private static void add(JSONArray score, String type, String title, int points) throws JSONException {
        if (points > 0) {
            score.put(new JSONObject().put("type", type).put("title", title).put("score", String.valueOf(points)));
        }
    }
}
