// Stand-in for the API's ApiMessage area: the messages sent to the user, newest first.
package com.pririvex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageApi {

    static void register(ApiServer api) {
        api.route("/ApiMessage/Listed", call -> {
            JSONObject user = call.user();
            JSONArray stored = user == null ? null : api.data.getJSONObject("messages").optJSONArray(user.getString("username"));
            JSONArray list = new JSONArray();
            for (int i = stored == null ? -1 : stored.length() - 1; i >= 0; i--) {
                list.put(stored.getJSONObject(i));
            }
            return RoleApi.listed(list, "msgid");
        });
    }
}
