package com.jallanex.footepurchase.ui.mine.logistics;

import com.google.gson.Gson;

import java.util.List;

/**
 * The shipment of one order, filled by Gson: carrier, tracking number, the goods shipped and the
 * tracking query. Field names must match the JSON keys. The screen calls isEmpty() on the two
 * Strings and reads express, so the reply must carry all three.
 */
public class LogisticsBean {

    private String express_name;
    private String express_sn;
    private List<ListBean> list;
    private ExpressBean express;

    public static LogisticsBean objectFromData(String str) {

        return new Gson().fromJson(str, LogisticsBean.class);
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    /**
     * One goods in the parcel.
     */
    public static class ListBean {
        private String goods_image;
        private String goods_name;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

    /**
     * The tracking query. result false means there is no track yet. state is the parcel state
     * code, "0" to "6"; data holds the trace entries, newest first.
     */
    public static class ExpressBean {
        private boolean result;
        private String state;
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One trace entry. ftime is "yyyy-MM-dd HH:mm:ss" and must be present, since the list
         * splits it into date and time lines.
         */
        public static class DataBean {
            private String ftime;
            private String context;

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
