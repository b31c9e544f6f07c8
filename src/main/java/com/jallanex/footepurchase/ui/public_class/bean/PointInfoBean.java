package com.jallanex.footepurchase.ui.public_class.bean;

/**
 * Points offer of an order: state says whether points may be used (msg tells why not); an
 * option spends cost*size*i points for ¥size*i, i up to max. use is the points already applied.
 */
public class PointInfoBean {

    private boolean state;
    private String msg;
    private int max;
    private int size;
    private int cost;
    public int use;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }
}
