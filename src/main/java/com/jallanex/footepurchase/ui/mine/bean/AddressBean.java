package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

/**
 * One delivery address, filled by Gson from the address list and passed between screens as its
 * Gson JSON (extras "json" and "address_info"). Field names must match the JSON keys.
 */
public class AddressBean {

    /**
     * A String, since it is sent back as the address_id form field and copied into the order.
     */
    private String address_id;
    private String address_realname;
    private String address_mob_phone;
    /**
     * The region as one line, for example "省 市 区".
     */
    private String area_info;
    private String address_detail;
    /**
     * "1" marks the default address; any other value does not.
     */
    private String address_is_default;
    /**
     * Region names (not ids), kept so that editing sends them back unchanged.
     */
    private String pro_name;
    private String city_name;
    private String area_name;

    /**
     * Gson throws JsonSyntaxException on malformed JSON.
     */
    public static AddressBean objectFromData(String str) {

        return new Gson().fromJson(str, AddressBean.class);
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_realname() {
        return address_realname;
    }

    public void setAddress_realname(String address_realname) {
        this.address_realname = address_realname;
    }

    public String getAddress_mob_phone() {
        return address_mob_phone;
    }

    public void setAddress_mob_phone(String address_mob_phone) {
        this.address_mob_phone = address_mob_phone;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getAddress_is_default() {
        return address_is_default;
    }

    public void setAddress_is_default(String address_is_default) {
        this.address_is_default = address_is_default;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
