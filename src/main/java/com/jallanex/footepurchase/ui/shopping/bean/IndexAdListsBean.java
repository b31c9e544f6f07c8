package com.jallanex.footepurchase.ui.shopping.bean;

import com.google.gson.Gson;

/**
 * The home ad blocks, one JSON object per key: tj, ms, pt, mz (image plus link) and bklist,
 * mzlist, jzlist, index, share (image only). ShopPresenter fills it key by key, StudyPresenter
 * parses it whole; either way a missing key leaves its block null.
 */
public class IndexAdListsBean {

    private TjBean tj;
    private MsBean ms;
    private PtBean pt;
    private MzBean mz;
    /**
     * Section header images and backgrounds, read directly as fields.
     */
    public HomeBean bklist;
    public HomeBean mzlist;
    public HomeBean jzlist;
    public HomeBean index;
    public HomeBean share;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static IndexAdListsBean objectFromData(String str) {

        return new Gson().fromJson(str, IndexAdListsBean.class);
    }

    public TjBean getTj() {
        return tj;
    }

    public void setTj(TjBean tj) {
        this.tj = tj;
    }

    public MsBean getMs() {
        return ms;
    }

    public void setMs(MsBean ms) {
        this.ms = ms;
    }

    public PtBean getPt() {
        return pt;
    }

    public void setPt(PtBean pt) {
        this.pt = pt;
    }

    public MzBean getMz() {
        return mz;
    }

    public void setMz(MzBean mz) {
        this.mz = mz;
    }

    /**
     * Coupon block. Its link is not read; tapping it opens the coupon screen.
     */
    public static class TjBean {
        private String adv_code;
        private String adv_link;

        public String getAdv_code() {
            return adv_code;
        }

        public void setAdv_code(String adv_code) {
            this.adv_code = adv_code;
        }

        public String getAdv_link() {
            return adv_link;
        }

        public void setAdv_link(String adv_link) {
            this.adv_link = adv_link;
        }
    }

    /**
     * 秒杀 block. adv_link holds the promotion activity id.
     */
    public static class MsBean extends TjBean {
    }

    /**
     * 拼团 block. adv_link holds the promotion activity id.
     */
    public static class PtBean extends TjBean {
    }

    /**
     * 买赠 block. adv_link holds the promotion activity id.
     */
    public static class MzBean extends TjBean {
    }

    /**
     * An image-only block. Nested on purpose: the package already has a top-level HomeBean for
     * multi-type rows.
     */
    public static class HomeBean {
        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }

        public void setAdv_code(String adv_code) {
            this.adv_code = adv_code;
        }
    }
}
