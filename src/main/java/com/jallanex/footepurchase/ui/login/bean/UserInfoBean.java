/*
 * Holds the member record that Gson builds from JSON, with plain getters and setters for the rest
 * of the app. Two nested types carry the platform service account and the registration date, and
 * each is null when its key is missing.
 */
package com.jallanex.footepurchase.ui.login.bean;

import com.google.gson.Gson;

/**
 * The signed-in member, from the login replies and Users/index. HttpHelp.saveUser stores it as
 * Gson JSON and getUser reads it back, so the field names are the JSON keys.
 */
public class UserInfoBean {

    private String userid;
    private String username;
    private String nickname;
    private String member_avatar;
    /**
     * 1 男, 2 女
     */
    private int member_sex;
    /**
     * 2 shows the achievement row
     */
    private int level;
    private String inviter_code;
    /**
     * Null when the reply has no such object, so getPlateform_service then returns null.
     */
    private PlateformServiceBean plateform_service;
    /**
     * Null when the reply has no member_addtime object, so getMember_addtime then returns null
     * rather than a zero date.
     */
    private MemberAddtimeBean member_addtime;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON. Keys missing from the JSON leave String and object fields null and int fields 0, so
     * member_sex and level read 0 then.
     */
    public static UserInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, UserInfoBean.class);
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public PlateformServiceBean getPlateform_service() {
        return plateform_service;
    }

    public void setPlateform_service(PlateformServiceBean plateform_service) {
        this.plateform_service = plateform_service;
    }

    public MemberAddtimeBean getMember_addtime() {
        return member_addtime;
    }

    public void setMember_addtime(MemberAddtimeBean member_addtime) {
        this.member_addtime = member_addtime;
    }

    /**
     * The 7moor customer-service account of the platform.
     */
    public static class PlateformServiceBean {
        private String accessId;
        private String num;

        public String getAccessId() {
            return accessId;
        }

        public void setAccessId(String accessId) {
            this.accessId = accessId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Registration date: y, m (1-12), d.
     */
    public static class MemberAddtimeBean {
        /**
         * Each part is 0 when its key is missing from the JSON.
         */
        private int y;
        private int m;
        private int d;

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getM() {
            return m;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getD() {
            return d;
        }

        public void setD(int d) {
            this.d = d;
        }
    }
}
