// Stand-in for the API's ApiTextbook area (the paged list, the user's own textbooks, details and
// file lists, serving the PDF and video files and the placeholder cover and course images) and
// ApiPay/Purchase, which puts a textbook in the user's basket. A textbook is free (price 0), owned
// (data "textbook_owned": by "buy" or "pck") or to buy ("buy_do").
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

class TextbookApi {
    static final int PAGE_SIZE = 2;

    static void register(ApiServer api) throws Exception {
        JSONArray textbooks = api.data.getJSONArray("textbooks");
        for (int i = 0; i < textbooks.length(); i++) {
            JSONObject textbook = textbooks.getJSONObject(i);
            JSONArray files = new JSONArray(textbook.getJSONArray("files").toString());
            if (textbook.has("demo")) {
                files.put(textbook.getJSONObject("demo"));
            }
            for (int f = 0; f < files.length(); f++) {
                String name = files.getJSONObject(f).getString("name");
                byte[] body = file(name);
                api.route("/public/textbook/" + name, call -> new ApiServer.Reply(
                        name.endsWith(".pdf") ? "application/pdf" : "video/mp4", body));
            }
        }
        byte[] cover = file("cover.png");
        api.route("/public/textbook/cover.png", call -> new ApiServer.Reply("image/png", cover));
        // Each course's image (CourseList names /upload/course/<image>) is a plain placeholder too.
        byte[] courseImage = ApiServer.resource("/course/placeholder.png");
        JSONArray courses = api.data.getJSONArray("courses");
        for (int i = 0; i < courses.length(); i++) {
            api.route("/upload/course/" + courses.getJSONObject(i).getString("image"),
                    call -> new ApiServer.Reply("image/png", courseImage));
        }

        api.route("/ApiTextbook/Listed", call -> {
            if (call.user() == null) {
                return list(none("نام کاربری یا رمز عبور اشتباه است"), "false");
            }
            String category = call.param("category");
            String code = call.param("textbook_id");
            JSONArray found = new JSONArray();
            for (int i = 0; i < textbooks.length(); i++) {
                JSONObject textbook = textbooks.getJSONObject(i);
                if ((category.isEmpty() || category.equals("0") || category.equals(textbook.getString("category")))
                        && (code.isEmpty() || code.equals(textbook.getString("textbook_id_number")))) {
                    found.put(row(api, textbook));
                }
            }
            if (found.length() == 0) {
                return list(none("محتوایی یافت نشد"), "false");
            }
            int pages = (found.length() + PAGE_SIZE - 1) / PAGE_SIZE;
            int page = Math.min(Math.max(Integer.parseInt("0" + call.param("page_number")), 1), pages);
            JSONArray shown = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, found.length()); i++) {
                shown.put(found.get(i));
            }
            StringBuilder numbers = new StringBuilder("1");
            for (int p = 2; p <= pages; p++) {
                numbers.append(',').append(p);
            }
            return list(shown, pages > 1 ? numbers.toString() : "false");
        });

        api.route("/ApiTextbook/MyTextbook", call -> {
            JSONObject user = call.user();
            JSONArray mine = new JSONArray();
            for (int i = 0; user != null && i < textbooks.length(); i++) {
                JSONObject textbook = textbooks.getJSONObject(i);
                String by = payView(api, user, textbook);
                if (by.equals("buy") || by.equals("pck")) {
                    mine.put(row(api, textbook).put("type", textbook.getString("type"))
                            .put("lesson", textbook.getString("lesson")));
                }
            }
            return new JSONObject().put("response_textbook", mine.length() > 0 ? mine
                    : none(user == null ? "نام کاربری یا رمز عبور اشتباه است" : "شما هنوز محتوایی تهیه نکرده اید"));
        });

        api.route("/ApiTextbook/TextbookDetails", call -> {
            JSONObject user = call.user();
            JSONObject textbook = ApiServer.find(textbooks, "textbook_id", call.param("textbook_id"));
            if (user == null || textbook == null) {
                return ApiServer.result(false, "محتوا یافت نشد");
            }
            String price = textbook.getString("price");
            JSONObject answer = ApiServer.result(true, "")
                    .put("id", textbook.getString("textbook_id_number"))
                    .put("title", textbook.getString("title"))
                    .put("type_pay_view", payView(api, user, textbook))
                    .put("type", textbook.getString("type"))
                    .put("date", textbook.getString("date"))
                    .put("description", textbook.getString("description"))
                    .put("price", price.equals("0") ? "رایگان" : price + " تومان")
                    .put("type_file", textbook.getString("type_file"))
                    .put("image", api.url() + "/public/textbook/cover.png")
                    .put("file_demo_src", "n");
            JSONObject demo = textbook.optJSONObject("demo");
            if (demo != null) {
                answer.put("file_demo_src", api.url() + "/public/textbook/" + demo.getString("name"))
                        .put("file_demo_name", demo.getString("name"))
                        .put("type_file_demo", demo.getString("type_file"))
                        .put("title_type_file_demo", demo.getString("title"))
                        .put("file_demo_title", demo.getString("title"));
            }
            return answer;
        });

        api.route("/ApiTextbook/load_list_file", call -> {
            JSONObject user = call.user();
            JSONObject textbook = ApiServer.find(textbooks, "textbook_id", call.param("textbook_id"));
            if (user == null || textbook == null) {
                return new JSONObject().put("response_file", none("فایلی یافت نشد"));
            }
            boolean open = !payView(api, user, textbook).equals("buy_do");
            JSONArray files = textbook.getJSONArray("files");
            JSONArray answer = new JSONArray();
            for (int i = 0; i < files.length(); i++) {
                JSONObject file = files.getJSONObject(i);
                String name = file.getString("name");
                answer.put(new JSONObject().put("id", file.getString("id"))
                        .put("textbook_id", textbook.getString("textbook_id"))
                        .put("type_file", file.getString("type_file"))
                        .put("file_title", file.getString("title"))
                        .put("file_size", String.format("%.1f KB", file(name).length / 1024.0))
                        .put("file_name", name)
                        .put("file_src", api.url() + "/public/textbook/" + name)
                        .put("check_pay_file", open ? "1" : "0"));
            }
            return new JSONObject().put("response_file", answer);
        });

        api.route("/ApiPay/Purchase", call -> {
            JSONObject user = call.user();
            JSONObject textbook = ApiServer.find(textbooks, "textbook_id", call.param("order_id"));
            if (user == null || textbook == null || !call.param("type").equals("textbook")) {
                return ApiServer.result(false, "محتوا یافت نشد");
            }
            if (!payView(api, user, textbook).equals("buy_do")) {
                return ApiServer.result(false, "این محتوا را قبلا تهیه کرده اید");
            }
            if (!api.data.has("basket")) {
                api.data.put("basket", new JSONObject());
            }
            JSONObject baskets = api.data.getJSONObject("basket");
            if (!baskets.has(user.getString("username"))) {
                baskets.put(user.getString("username"), new JSONArray());
            }
            JSONArray basket = baskets.getJSONArray(user.getString("username"));
            for (int i = 0; i < basket.length(); i++) {
                JSONObject item = basket.getJSONObject(i);
                if (item.getString("kind").equals("textbook") && item.getString("item_id").equals(textbook.getString("textbook_id"))) {
                    return ApiServer.result(false, "این محتوا در سبد خرید شما هست");
                }
            }
            basket.put(new JSONObject().put("id", UUID.randomUUID().toString()).put("kind", "textbook")
                    .put("item_id", textbook.getString("textbook_id")).put("title", textbook.getString("title"))
                    .put("price", textbook.getString("price")));
            return ApiServer.result(true, "محتوا به سبد خرید اضافه شد");
        });
    }

    /** "free", "buy" or "pck" (owned), or "buy_do" (to buy). */
    static String payView(ApiServer api, JSONObject user, JSONObject textbook) throws JSONException {
        if (textbook.getString("price").equals("0")) {
            return "free";
        }
        JSONObject owned = api.data.getJSONObject("textbook_owned").optJSONObject(user.getString("username"));
        return owned == null ? "buy_do" : owned.optString(textbook.getString("textbook_id"), "buy_do");
    }

    private static JSONObject row(ApiServer api, JSONObject textbook) throws JSONException {
        return new JSONObject().put("textbook_id", textbook.getString("textbook_id"))
                .put("textbook_id_number", textbook.getString("textbook_id_number"))
                .put("title", textbook.getString("title"))
                .put("image", api.url() + "/public/textbook/cover.png")
                .put("type_file", textbook.getString("type_file"));
    }

    /** The list's "false" marker with its message. */
    private static JSONArray none(String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put("textbook_id", "false").put("message", message));
    }

    private static JSONObject list(JSONArray textbooks, String pages) throws JSONException {
        return new JSONObject().put("response_textbook", textbooks)
                .put("response_test_page", new JSONArray().put(new JSONObject().put("pages", pages)));
    }

    private static byte[] file(String name) throws Exception {
        return ApiServer.resource("/textbook/" + name);
    }
}
