/*
 * Holds one integer read from JSON by Gson through objectFromData; if the mes key is missing it
 * stays at 0.
 */
package com.jallanex.footepurchase.ui.public_class.bean;

import com.google.gson.Gson;

public class TotalCommentBean {

    private int mes;

    public static TotalCommentBean objectFromData(String str) {

        return new Gson().fromJson(str, TotalCommentBean.class);
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }
}
