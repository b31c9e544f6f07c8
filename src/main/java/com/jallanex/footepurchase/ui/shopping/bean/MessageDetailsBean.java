/*
 * Holds one message's sender name, avatar, time, body and platform-store flag, filled by Gson from
 * a JSON object whose keys match the field names.
 */
package com.jallanex.footepurchase.ui.shopping.bean;

import com.google.gson.Gson;

public class MessageDetailsBean {

    private String message_body;
    private String message_time;
    private String from_member_name;
    private int is_platform_store;
    private String avatar;

    /**
     * Parses str with a new Gson instance. Malformed JSON throws JsonSyntaxException, and keys
     * missing from the JSON leave the strings null and is_platform_store at 0.
     */
    public static MessageDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageDetailsBean.class);
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public String getFrom_member_name() {
        return from_member_name;
    }

    public void setFrom_member_name(String from_member_name) {
        this.from_member_name = from_member_name;
    }

    public int getIs_platform_store() {
        return is_platform_store;
    }

    public void setIs_platform_store(int is_platform_store) {
        this.is_platform_store = is_platform_store;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
