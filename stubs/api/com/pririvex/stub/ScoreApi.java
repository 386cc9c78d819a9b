// Stand-in for the API's ApiScore area: the user's score, added up from their evaluated roles,
// the sessions they attended and their race answers, their monthly scores and the help text.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScoreApi {

    static void register(ApiServer api) {
        api.route("/ApiScore/UserScore", call -> {
            JSONObject user = call.user();
            JSONArray score = new JSONArray();
            JSONArray months = new JSONArray();
            if (user != null) {
                String username = user.getString("username");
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
                int race = RaceApi.count(api, username)[2];
                add(score, "role", "امتیاز نقش ها", roles);
                add(score, "abs", "امتیاز حضور", present);
                add(score, "race", "امتیاز سرگرمی دانستنی", race);
                if (score.length() > 0) {
                    add(score, "total", "مجموع امتیاز", roles + present + race);
                }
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

        api.route("/ApiScore/HelpScore", call -> call.user() == null ? ApiServer.result(false, "کاربر یافت نشد")
                : ApiServer.result(true, "").put("html_help_race", api.data.getJSONObject("scores").getString("help")));
    }

    private static void add(JSONArray score, String type, String title, int points) throws JSONException {
        if (points > 0) {
            score.put(new JSONObject().put("type", type).put("title", title).put("score", String.valueOf(points)));
        }
    }
}
