// Stand-in for the API's ApiUser area: the version check, sign-in with the mobile's confirmation
// code, the password reset and the home screen's dashboard. Codes go out through the SMS stand-in (ApiServer.text).
package com.pririvex.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;

class UserApi {
    private static final Random RANDOM = new Random();

    static void register(ApiServer api) {
        api.route("/ApiUser/CheckVersion", call -> new JSONObject(api.data.getJSONObject("version").toString())
                .put("success", "true"));

        // The package route answers with a short UTF-8 text under the Android package MIME type,
        // where a real download would serve an installable APK file.
        api.route("/public/app/com.pririvex.apk", call -> new ApiServer.Reply("application/vnd.android.package-archive",
                "the new version's package".getBytes(StandardCharsets.UTF_8)));

        api.route("/ApiUser/Login", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return ApiServer.result(false, "نام کاربری یا رمز عبور اشتباه است");
            }
            JSONObject answer = new JSONObject(user.toString()).put("success", "true")
                    .put("password", ApiServer.md5(user.getString("password")))
                    .put("status_confirm", user.optBoolean("confirmed") ? "login" : "confirm")
                    .put("status_code_message", "");
            answer.remove("confirmed");
            answer.remove("code");
            if (!user.optBoolean("confirmed") && user.getString("mobile").length() == 11) {
                sendCode(api, user);
                answer.put("status_code_message", "کد تایید به شماره " + user.getString("mobile") + " پیامک شد");
            }
            return answer;
        });

        // The home's dashboard: the charge balance, the offer (its "false" marker when the data has
        // none) and the score per kind for the chart.
        api.route("/ApiUser/dashboard", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return ApiServer.result(false, "نام کاربری یا رمز عبور اشتباه است");
            }
            JSONObject offer = api.data.optJSONObject("offer");
            return ApiServer.result(true, "").put("charge", String.valueOf(PayApi.balance(api, user)))
                    .put("response_offer", offer != null ? offer : new JSONObject().put("title", "false"))
                    .put("response_chart", ScoreApi.kinds(api, user.getString("username")));
        });

        api.route("/ApiUser/save_mobile", call -> {
            JSONObject user = call.user();
            String mobile = call.param("mobile");
            if (user == null || !mobile.matches("09\\d{9}")) {
                return ApiServer.result(false, "شماره موبایل معتبر نیست");
            }
            JSONObject owner = ApiServer.find(api.data.getJSONArray("users"), "mobile", mobile);
            if (owner != null && owner != user) {
                return ApiServer.result(false, "این شماره موبایل قبلا ثبت شده است");
            }
            user.put("mobile", mobile);
            sendCode(api, user);
            return ApiServer.result(true, "کد تایید پیامک شد");
        });

        api.route("/ApiUser/retry_send_code_login", call -> {
            JSONObject user = call.user();
            if (user == null || user.getString("mobile").length() != 11) {
                return ApiServer.result(false, "کاربر یافت نشد");
            }
            sendCode(api, user);
            return ApiServer.result(true, "کد تایید دوباره پیامک شد");
        });

        api.route("/ApiUser/confirm_mobile", call -> {
            JSONObject user = call.user();
            if (user == null || !call.param("code").equals(user.optString("code", null))) {
                return ApiServer.result(false, "کد تایید اشتباه است");
            }
            user.remove("code");
            user.put("confirmed", true);
            return ApiServer.result(true, "شماره موبایل تایید شد");
        });

        api.route("/ApiUser/reset_password", call -> {
            JSONObject user = ApiServer.find(api.data.getJSONArray("users"), "mobile", call.param("mobile"));
            if (user == null) {
                return ApiServer.result(false, "کاربری با این شماره موبایل یافت نشد");
            }
            sendCode(api, user);
            return ApiServer.result(true, "کد تایید پیامک شد");
        });

        api.route("/ApiUser/reset_password_confrim_code", call -> {
            JSONObject user = userByCode(api, call);
            return user == null ? ApiServer.result(false, "کد تایید اشتباه است")
                    : ApiServer.result(true, "رمز عبور جدید را وارد کنید");
        });

        api.route("/ApiUser/change_password", call -> {
            JSONObject user = userByCode(api, call);
            String password = call.param("password");
            if (user == null) {
                return ApiServer.result(false, "کد تایید اشتباه است");
            }
            if (password.length() < 4 || !password.equals(call.param("retry_password"))) {
                return ApiServer.result(false, "رمز عبور و تکرار آن یکسان نیستند");
            }
            user.put("password", password);
            user.remove("code");
            return ApiServer.result(true, "رمز عبور تغییر کرد");
        });
    }

    private static void sendCode(ApiServer api, JSONObject user) throws JSONException {
        user.put("code", api.text(user.getString("mobile"), String.valueOf(10000 + RANDOM.nextInt(90000))));
    }

    private static JSONObject userByCode(ApiServer api, ApiServer.Call call) throws JSONException {
        JSONObject user = ApiServer.find(api.data.getJSONArray("users"), "mobile", call.param("mobile"));
        return user != null && call.param("code").equals(user.optString("code", null)) ? user : null;
    }
}
