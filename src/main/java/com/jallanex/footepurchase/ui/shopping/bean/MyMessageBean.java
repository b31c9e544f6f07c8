package com.jallanex.footepurchase.ui.shopping.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of messages plus the unread count. Gson matches the field names to the JSON keys.
 */
public class MyMessageBean {

    /**
     * Unread messages of the user in total, not only on this page.
     */
    private int unread;
    /**
     * Null when the key is absent.
     */
    private List<ListBean> list;

    /**
     * A null or empty string gives back null.
     */
    public static MyMessageBean objectFromData(String str) {

        return new Gson().fromJson(str, MyMessageBean.class);
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String message_id;
        /**
         * Avatar of the sender.
         */
        private String img;
        private String from_name;
        private String message_body;
        private String message_time;
        /**
         * 1 once the message has been read, anything else while unread.
         */
        private int message_open;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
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

        public int getMessage_open() {
            return message_open;
        }

        public void setMessage_open(int message_open) {
            this.message_open = message_open;
        }
    }
}
