// Stand-in for the API's ApiSupport area: each user's support tickets (status "0" open, "1"
// closed), their messages from the user ("u") and support ("s"), and what came attached to a
// message: the Base64 image_name and the file part, kept and served under /public/ticket/.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

class SupportApi {

    static void register(ApiServer api) {
        api.route("/ApiSupport/TicketList", call -> {
            JSONObject user = call.user();
            JSONArray tickets = api.data.getJSONArray("tickets"), list = new JSONArray();
            for (int i = tickets.length() - 1; i >= 0; i--) {
                JSONObject ticket = tickets.getJSONObject(i);
                if (user != null && ticket.getString("username").equals(user.getString("username"))) {
                    int unread = 0;
                    JSONArray messages = ticket.getJSONArray("messages");
                    for (int m = 0; m < messages.length(); m++) {
                        unread += messages.getJSONObject(m).optBoolean("unread") ? 1 : 0;
                    }
                    list.put(new JSONObject().put("id", ticket.getString("id")).put("title", ticket.getString("title"))
                            .put("date_modify", ticket.getString("date_modify")).put("status", ticket.getString("status"))
                            .put("count_unread", String.valueOf(unread)));
                }
            }
            return new JSONObject().put("response_ticket", list.length() > 0 ? list : nothingFound());
        });

        api.route("/ApiSupport/TicketComment", call -> {
            JSONObject ticket = ticket(api, call);
            if (ticket == null) {
                return new JSONObject().put("response_ticket_details", nothingFound());
            }
            JSONArray messages = ticket.getJSONArray("messages"), details = new JSONArray();
            for (int m = 0; m < messages.length(); m++) {
                JSONObject message = messages.getJSONObject(m).put("unread", false);
                details.put(new JSONObject().put("id", message.getString("id")).put("message", message.getString("message"))
                        .put("date_msg", message.getString("date_msg")).put("sender", message.getString("sender")));
            }
            JSONObject status = new JSONObject().put("status_ticket", ticket.getString("status").equals("0") ? "1" : "0");
            return new JSONObject().put("response_ticket_details", details)
                    .put("response_ticket_status", new JSONArray().put(status));
        });

        api.route("/ApiSupport/SendTicket", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return ApiServer.result(false, "نام کاربری یا رمز عبور اشتباه است");
            }
            if (call.param("title").length() < 2 || call.param("cmt").length() < 2) {
                return ApiServer.result(false, "لطفا عنوان و متن را وارد نمایید.");
            }
            if (!call.param("priority").matches("[123]") || !call.param("type").matches("[123]")) {
                return ApiServer.result(false, "اولویت یا نوع تیکت معتبر نیست");
            }
            JSONArray tickets = api.data.getJSONArray("tickets");
            int id = Integer.parseInt(tickets.getJSONObject(tickets.length() - 1).getString("id")) + 1;
            JSONObject ticket = new JSONObject().put("id", String.valueOf(id)).put("username", user.getString("username"))
                    .put("title", call.param("title")).put("priority", call.param("priority")).put("type", call.param("type"))
                    .put("status", "0").put("messages", new JSONArray());
            tickets.put(ticket);
            addMessage(api, ticket, call);
            return ApiServer.result(true, "تیکت شما ثبت شد");
        });

        api.route("/ApiSupport/SendTicketComment", call -> {
            JSONObject ticket = ticket(api, call);
            if (ticket == null) {
                return ApiServer.result(false, "تیکت یافت نشد");
            }
            if (!ticket.getString("status").equals("0")) {
                return ApiServer.result(false, "این تیکت بسته شده است");
            }
            if (call.param("cmt").length() < 2) {
                return ApiServer.result(false, "لطفا متن را وارد نمایید.");
            }
            addMessage(api, ticket, call);
            return ApiServer.result(true, "پاسخ شما ثبت شد");
        });

        api.route("/ApiSupport/CloseTicket", call -> {
            JSONObject ticket = ticket(api, call);
            if (ticket == null || !ticket.getString("status").equals("0")) {
                return ApiServer.result(false, "تیکت باز یافت نشد");
            }
            ticket.put("status", "1").put("date_modify", now());
            return ApiServer.result(true, "تیکت بسته شد");
        });
    }

    private static JSONArray nothingFound() throws JSONException {
        return new JSONArray().put(new JSONObject().put("id", "false"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }

    /** The signed-in user's own ticket named by tid, or null. */
    private static JSONObject ticket(ApiServer api, ApiServer.Call call) throws JSONException {
        JSONObject user = call.user();
        JSONObject ticket = ApiServer.find(api.data.getJSONArray("tickets"), "id", call.param("tid"));
        return user != null && ticket != null && ticket.getString("username").equals(user.getString("username")) ? ticket : null;
    }

    /** The user's message cmt, with links to what came attached, which the message keeps by path. */
    private static void addMessage(ApiServer api, JSONObject ticket, ApiServer.Call call) throws JSONException {
        JSONArray messages = ticket.getJSONArray("messages");
        String id = ticket.getString("id") + "_" + messages.length(), date = now();
        JSONObject message = new JSONObject().put("id", id).put("sender", "u").put("date_msg", date);
        StringBuilder html = new StringBuilder(call.param("cmt"));
        if (!call.param("image_name").isEmpty()) {
            html.append(attach(api, message, "image", id + ".jpg", "image/jpeg",
                    Base64.getMimeDecoder().decode(call.param("image_name")), "تصویر پیوست"));
        }
        if (call.files.containsKey("file")) {
            html.append(attach(api, message, "file", id + "_" + call.fileNames.get("file"), "application/octet-stream",
                    call.files.get("file"), "فایل پیوست"));
        }
        messages.put(message.put("message", html.toString()));
        ticket.put("date_modify", date);
    }

    private static String attach(ApiServer api, JSONObject message, String key, String name, String type, byte[] body,
                                 String label) throws JSONException {
        String path = "/public/ticket/" + name;
        api.route(path, call -> new ApiServer.Reply(type, body));
        message.put(key, path);
        return "<br /><a href=\"" + api.url() + path + "\">" + label + "</a>";
    }
}
