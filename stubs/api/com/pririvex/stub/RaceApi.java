// Stand-in for the API's ApiRaceScore area (the quiz race): the user's tally, the next question
// of a type with its answer time, and the answer judged against the question's stored answer.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each user's state in race.users, made on first access, holds current, the exam_id being asked,
 * and a map from exam_id to the reply given. run sets current to the first unanswered question of
 * the asked type. answer accepts only that exam_id, then clears current and records the reply, so
 * each question is answered at most once. Tallies are recomputed from the map on every call, and a
 * wrong reply reports the stored answer's first letter as an option number, with a as 1.
 */
class RaceApi {

    static void register(ApiServer api) {
        api.route("/ApiRaceScore/view", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return ApiServer.result(false, "کاربر یافت نشد");
            }
            String username = user.getString("username");
            int[] count = count(api, username);
            JSONObject race = api.data.getJSONObject("race");
            return tally(ApiServer.result(true, ""), count)
                    .put("status_race", "<b>" + (count[0] + count[1]) + "</b> سوال از " + race.getJSONArray("questions").length() + " پاسخ داده شده")
                    .put("html_help", race.getString("help"))
                    .put("status1", String.valueOf(next(api, username, "1") != null))
                    .put("status2", String.valueOf(next(api, username, "2") != null));
        });

        api.route("/ApiRaceScore/run", call -> {
            JSONObject user = call.user();
            JSONObject question = user == null ? null : next(api, user.getString("username"), call.param("type_q"));
            if (question == null) {
                return ApiServer.result(false, "سوال دیگری در این بخش نیست");
            }
            state(api, user.getString("username")).put("current", question.getString("exam_id"));
            return ApiServer.result(true, "").put("question", question.getString("question"))
                    .put("exam_id", question.getString("exam_id")).put("time", question.getString("time"));
        });

        api.route("/ApiRaceScore/answer", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return ApiServer.result(false, "کاربر یافت نشد");
            }
            String username = user.getString("username");
            JSONObject state = state(api, username);
            JSONObject question = ApiServer.find(api.data.getJSONObject("race").getJSONArray("questions"), "exam_id", call.param("examid"));
            if (question == null || !state.getString("current").equals(call.param("examid"))) {
                return tally(ApiServer.result(false, "این سوال قابل پاسخ نیست"), count(api, username))
                        .put("question", "").put("message_btn", "پاسخ ثبت نشد");
            }
            state.put("current", "");
            state.getJSONObject("answers").put(question.getString("exam_id"), call.param("answer"));
            if (question.getString("answer").equals(call.param("answer"))) {
                return tally(ApiServer.result(true, "آفرین! " + question.getString("score") + " امتیاز گرفتید"), count(api, username));
            }
            String right = String.valueOf(question.getString("answer").charAt(0) - 'a' + 1);
            return tally(ApiServer.result(false, "پاسخ درست گزینه " + right + " است"), count(api, username))
                    .put("question", question.getString("question") + "<p>پاسخ درست: گزینه " + right + "</p>")
                    .put("message_btn", "پاسخ اشتباه");
        });
    }

    /** The user's correct and wrong answers and the score the correct ones earned. */
    static int[] count(ApiServer api, String username) throws JSONException {
        int[] count = new int[3];
        JSONObject answers = state(api, username).getJSONObject("answers");
        JSONArray questions = api.data.getJSONObject("race").getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            String given = answers.optString(question.getString("exam_id"), null);
            if (given != null) {
                boolean right = given.equals(question.getString("answer"));
                count[right ? 0 : 1]++;
                count[2] += right ? Integer.parseInt(question.getString("score")) : 0;
            }
        }
        return count;
    }

    private static JSONObject tally(JSONObject answer, int[] count) throws JSONException {
        return answer.put("count_correct", String.valueOf(count[0])).put("count_wrong", String.valueOf(count[1]))
                .put("total_score", String.valueOf(count[2]));
    }

    /** The first question of this type the user has not answered, or null. */
    private static JSONObject next(ApiServer api, String username, String type) throws JSONException {
        JSONObject answers = state(api, username).getJSONObject("answers");
        JSONArray questions = api.data.getJSONObject("race").getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            if (question.getString("type").equals(type) && !answers.has(question.getString("exam_id"))) {
                return question;
            }
        }
        return null;
    }

    private static JSONObject state(ApiServer api, String username) throws JSONException {
        JSONObject users = api.data.getJSONObject("race").getJSONObject("users");
        if (!users.has(username)) {
            users.put(username, new JSONObject().put("current", "").put("answers", new JSONObject()));
        }
        return users.getJSONObject(username);
    }
}
