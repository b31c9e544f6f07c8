package com.jallanex.footepurchase.ui.information.bean;

/**
 * One news category, filled by Gson from the category list; field names must match the JSON keys.
 * ac_icon_int is never sent by the server: it is set in code for the local "热门" entry, whose
 * icon is a bundled resource instead of a URL.
 */
public class InformationClassifyBean {

    private String ac_id;
    private String ac_name;
    /**
     * Icon URL; empty or missing for the local entry, which falls back to ac_icon_int.
     */
    private String ac_icon;
    private int ac_icon_int;

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }

    public String getAc_icon() {
        return ac_icon;
    }

    public int getAc_icon_int() {
        return ac_icon_int;
    }

    public void setAc_icon_int(int ac_icon_int) {
        this.ac_icon_int = ac_icon_int;
    }
}
