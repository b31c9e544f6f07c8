package com.jallanex.footepurchase.ui.shopping_cart.baen;

/**
 * A gift attached to a goods line (the "ad" list of cart, order and return lines). Callers read
 * the fields directly, so they are public and named after the JSON keys.
 */
public class AdBean {

    /**
     * The gift's own goods id, opened in GoodsDetailsActivity when the gift row is tapped.
     */
    public String gift_goodsid;
    public String gift_goodsname;
    public String gift_goodsimage;
    /**
     * Shown as "x kucun" in the gift row.
     */
    public String kucun;
    /**
     * Gift pieces, added to an order's piece count.
     */
    public int gift_amount;
}
