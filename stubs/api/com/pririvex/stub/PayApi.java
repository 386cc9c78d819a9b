// Stand-in for the API's ApiPay and ApiCourse areas and ApiRole/CourseBuyCharge: the course list,
// the basket (data key "basket", shared with ApiPay/Purchase), discount codes, orders, payments,
// charges and the charge balance, per user. The payment gateway is a billing stand-in: its page
// answers unpaid and never marks an order or a charge paid.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Iterator;

/**
 * Per-user lists sit in api.data under a key and then the username, and of() makes them empty on
 * first use, so basket, orders, charges and my_courses are never null for a signed-in user. The
 * one static counter next, starting at 5000 and shared by every server instance, numbers basket
 * items (with a "c" prefix), orders and charges alike. Pay_Order copies the basket into an unpaid
 * order priced by total(), which takes off the percent of the code that url_pay_set_discount
 * stored under basket_discount, in integer arithmetic (120000 at 10 percent gives 120000 - 12000 =
 * 108000); the basket itself is left in place. Only paid entries count: PayList and ChargeList
 * show paid ones, and the balance is paid "i" charges less paid "o" ones. CourseBuyCharge is the
 * only route here that records anything as paid, adding a paid "o" charge and the course to
 * my_courses. Ownership is a substring test for the quoted cid in the my_courses JSON text.
 */
class PayApi {
    private static int next = 5000;

    static void register(ApiServer api) {
        api.route("/ApiCourse/CourseList", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return denied();
            }
            JSONArray rows = new JSONArray();
            JSONArray courses = api.data.getJSONArray("courses");
            for (int i = 0; i < courses.length(); i++) {
                JSONObject course = courses.getJSONObject(i);
                rows.put(new JSONObject(course.toString()).put("price", course.getString("price") + " تومان")
                        .put("image", api.url() + "/upload/course/" + course.getString("image"))
                        .put("status", owns(api, user, course.getString("cid")) ? "خریداری شده" : "ثبت نام باز است"));
            }
            if (rows.length() == 0) {
                rows.put(new JSONObject().put("cid", "false").put("message", "دوره ای یافت نشد"));
            }
            return new JSONObject().put("response_add_course", rows);
        });

        api.route("/ApiCourse/AddToCart", call -> {
            JSONObject user = call.user();
            JSONObject course = ApiServer.find(api.data.getJSONArray("courses"), "cid", call.param("course_id"));
            if (user == null || course == null) {
                return ApiServer.result(false, "دوره یافت نشد");
            }
            if (owns(api, user, course.getString("cid"))) {
                return ApiServer.result(false, "این دوره را قبلا خریده اید");
            }
            JSONArray basket = of(api, "basket", user);
            for (int i = 0; i < basket.length(); i++) {
                JSONObject item = basket.getJSONObject(i);
                if (item.getString("kind").equals("course") && item.getString("item_id").equals(course.getString("cid"))) {
                    return ApiServer.result(false, "این دوره در سبد خرید شما هست");
                }
            }
            basket.put(new JSONObject().put("id", "c" + next++).put("kind", "course").put("item_id", course.getString("cid"))
                    .put("title", course.getString("title")).put("price", course.getString("price")));
            return ApiServer.result(true, "دوره به سبد خرید اضافه شد");
        });

        api.route("/ApiPay/ListBasket", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return denied();
            }
            JSONArray rows = new JSONArray();
            JSONArray basket = of(api, "basket", user);
            for (int i = 0; i < basket.length(); i++) {
                JSONObject item = basket.getJSONObject(i);
                rows.put(new JSONObject(item.toString()).put("type_pay", label(item)));
            }
            if (rows.length() == 0) {
                rows.put(new JSONObject().put("id", "false"));
            }
            return new JSONObject().put("response_basket", rows).put("total_price", String.valueOf(total(api, user)));
        });

        api.route("/ApiPay/PayDelete", call -> {
            JSONObject user = call.user();
            JSONArray basket = user == null ? new JSONArray() : of(api, "basket", user);
            for (int i = 0; i < basket.length(); i++) {
                if (basket.getJSONObject(i).getString("id").equals(call.param("id"))) {
                    basket.remove(i);
                    return ApiServer.result(true, "از سبد خرید حذف شد");
                }
            }
            return ApiServer.result(false, "مورد یافت نشد");
        });

        api.route("/ApiPay/url_pay_set_discount", call -> {
            JSONObject user = call.user();
            JSONObject discount = ApiServer.find(api.data.getJSONArray("discounts"), "code", call.param("code"));
            if (user == null || discount == null) {
                return ApiServer.result(false, "کد تخفیف معتبر نیست");
            }
            api.data.getJSONObject("basket_discount").put(user.getString("username"), discount.getString("code"));
            return ApiServer.result(true, "کد تخفیف " + discount.getString("percent") + " درصدی اعمال شد");
        });

        api.route("/ApiPay/BasketDetails", call -> {
            JSONObject user = call.user();
            JSONObject item = user == null ? null : ApiServer.find(of(api, "basket", user), "id", call.param("id"));
            if (item == null) {
                return ApiServer.result(false, "مورد یافت نشد");
            }
            JSONObject course = ApiServer.find(api.data.getJSONArray("courses"), "cid", item.getString("item_id"));
            return ApiServer.result(true, "<h3>" + item.getString("title") + "</h3><p>" + label(item) + "</p><p>قیمت: "
                    + item.getString("price") + " تومان</p>"
                    + (item.getString("kind").equals("course") && course != null ? course.getString("descriotion") : ""));
        });

        api.route("/ApiPay/Pay_Order", call -> {
            JSONObject user = call.user();
            if (user == null || of(api, "basket", user).length() == 0) {
                return ApiServer.result(false, "سبد خرید شما خالی است");
            }
            String id = String.valueOf(next++);
            of(api, "orders", user).put(new JSONObject().put("order_id", id).put("date", today())
                    .put("items", new JSONArray(of(api, "basket", user).toString()))
                    .put("price", String.valueOf(total(api, user))).put("status", "unpaid").put("tracking_code", ""));
            return ApiServer.result(true, "سفارش ثبت شد، به درگاه پرداخت منتقل می شوید")
                    .put("url_pay", api.url() + "/Gateway?order_id=" + id);
        });

        api.route("/ApiPay/PayList", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return denied();
            }
            JSONArray rows = new JSONArray();
            JSONArray orders = of(api, "orders", user);
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (order.getString("status").equals("paid")) {
                    rows.put(new JSONObject().put("payid", order.getString("order_id")).put("date_pay", order.getString("date"))
                            .put("count_product", order.getJSONArray("items").length() + " محصول")
                            .put("tracking_code", order.getString("tracking_code")).put("price", order.getString("price")));
                }
            }
            if (rows.length() == 0) {
                rows.put(new JSONObject().put("payid", "false"));
            }
            return new JSONObject().put("response_pay", rows);
        });

        api.route("/ApiPay/PaymentDetails", call -> {
            JSONObject user = call.user();
            JSONObject order = user == null ? null : ApiServer.find(of(api, "orders", user), "order_id", call.param("order_id"));
            if (order == null) {
                return ApiServer.result(false, "سفارش یافت نشد");
            }
            StringBuilder html = new StringBuilder("<h3>سفارش " + order.getString("order_id") + "</h3><ul>");
            JSONArray items = order.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                html.append("<li>").append(items.getJSONObject(i).getString("title")).append(": ")
                        .append(items.getJSONObject(i).getString("price")).append(" تومان</li>");
            }
            return ApiServer.result(true, html + "</ul><p>مبلغ پرداخت شده: " + order.getString("price") + " تومان</p>");
        });

        api.route("/ApiPay/ChargeList", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return denied();
            }
            JSONArray rows = new JSONArray();
            JSONArray charges = of(api, "charges", user);
            for (int i = 0; i < charges.length(); i++) {
                if (charges.getJSONObject(i).getString("status").equals("paid")) {
                    rows.put(charges.getJSONObject(i));
                }
            }
            if (rows.length() == 0) {
                rows.put(new JSONObject().put("payid", "false"));
            }
            return new JSONObject().put("response_charge", rows).put("response_total_charge", new JSONArray()
                    .put(new JSONObject().put("total_charge", String.valueOf(sum(charges, "i")))
                            .put("total_use_charge", String.valueOf(sum(charges, "o")))));
        });

        api.route("/ApiPay/Add_Charge", call -> {
            JSONObject user = call.user();
            String price = call.param("price");
            if (user == null || !price.matches("0*[1-9]\\d{0,8}")) {
                return ApiServer.result(false, "مبلغ معتبر نیست");
            }
            String id = String.valueOf(next++);
            of(api, "charges", user).put(new JSONObject().put("payid", id).put("date_pay", today())
                    .put("tracking_code", "").put("price", String.valueOf(Integer.parseInt(price))).put("type", "i").put("status", "unpaid"));
            return ApiServer.result(true, "به درگاه پرداخت منتقل می شوید").put("url_pay", api.url() + "/Gateway?charge_id=" + id);
        });

        api.route("/ApiRole/CourseBuyCharge", call -> {
            JSONObject user = call.user();
            JSONObject course = ApiServer.find(api.data.getJSONArray("courses"), "cid", call.param("course_id"));
            if (user == null || course == null) {
                return ApiServer.result(false, "دوره یافت نشد");
            }
            if (owns(api, user, course.getString("cid"))) {
                return ApiServer.result(false, "این دوره را قبلا خریده اید");
            }
            int price = Integer.parseInt(course.getString("price"));
            if (balance(api, user) < price) {
                return ApiServer.result(false, "اعتبار شما برای خرید این دوره کافی نیست");
            }
            of(api, "charges", user).put(new JSONObject().put("payid", String.valueOf(next++)).put("date_pay", today())
                    .put("tracking_code", "دوره " + course.getString("cid")).put("price", String.valueOf(price))
                    .put("type", "o").put("status", "paid"));
            of(api, "my_courses", user).put(course.getString("cid"));
            return ApiServer.result(true, "دوره با اعتبار شما خریداری شد");
        });

        // The billing stand-in's page: it shows the order or charge and that it stays unpaid.
        api.route("/Gateway", call -> {
            JSONObject found = anyUsers(api, "orders", "order_id", call.param("order_id"));
            if (found == null) {
                found = anyUsers(api, "charges", "payid", call.param("charge_id"));
            }
            return "<html><body dir=\"rtl\"><h3>درگاه پرداخت</h3><p>"
                    + (found == null ? "پرداختی یافت نشد" : "مبلغ " + found.getString("price") + " تومان: پرداخت نشده")
                    + "</p></body></html>";
        });
    }

    private static JSONObject denied() throws JSONException {
        return ApiServer.result(false, "نام کاربری یا رمز عبور اشتباه است");
    }

    /** The user's list under a per-user key of the data (basket, orders, charges, my_courses). */
    private static JSONArray of(ApiServer api, String key, JSONObject user) throws JSONException {
        JSONObject all = api.data.optJSONObject(key);
        if (all == null) {
            api.data.put(key, all = new JSONObject());
        }
        JSONArray list = all.optJSONArray(user.getString("username"));
        if (list == null) {
            all.put(user.getString("username"), list = new JSONArray());
        }
        return list;
    }

    private static boolean owns(ApiServer api, JSONObject user, String cid) throws JSONException {
        return of(api, "my_courses", user).toString().contains("\"" + cid + "\"");
    }

    private static JSONObject anyUsers(ApiServer api, String key, String idKey, String id) throws JSONException {
        JSONObject all = api.data.optJSONObject(key);
        for (Iterator<String> users = all == null ? null : all.keys(); users != null && users.hasNext(); ) {
            JSONObject found = ApiServer.find(all.getJSONArray(users.next()), idKey, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String label(JSONObject item) throws JSONException {
        return item.getString("kind").equals("course") ? "دوره آموزشی" : "کتاب آموزشی";
    }

    /** The basket's total, less the user's discount code's percent. */
    private static int total(ApiServer api, JSONObject user) throws JSONException {
        int sum = 0;
        JSONArray basket = of(api, "basket", user);
        for (int i = 0; i < basket.length(); i++) {
            sum += Integer.parseInt(basket.getJSONObject(i).getString("price"));
        }
        JSONObject discount = ApiServer.find(api.data.getJSONArray("discounts"), "code",
                api.data.getJSONObject("basket_discount").optString(user.getString("username")));
        return discount == null ? sum : sum - sum * Integer.parseInt(discount.getString("percent")) / 100;
    }

    /** The user's charge balance: what their paid charges put in, less what they spent. */
    static int balance(ApiServer api, JSONObject user) throws JSONException {
        JSONArray charges = of(api, "charges", user);
        return sum(charges, "i") - sum(charges, "o");
    }

    /** The paid charges of one type: "i" in, "o" spent. */
    private static int sum(JSONArray charges, String type) throws JSONException {
        int sum = 0;
        for (int i = 0; i < charges.length(); i++) {
            JSONObject charge = charges.getJSONObject(i);
            if (charge.getString("type").equals(type) && charge.getString("status").equals("paid")) {
                sum += Integer.parseInt(charge.getString("price"));
            }
        }
        return sum;
    }

    private static String today() {
        return LocalDate.now().toString().replace('-', '/');
    }
}
