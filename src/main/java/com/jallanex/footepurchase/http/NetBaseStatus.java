package com.jallanex.footepurchase.http;

/**
 * Failure handed to RequestManagerImpl.onFail: the message of a refused request, or "数据异常"
 * when the reply could not be read.
 */
public class NetBaseStatus {

    private String msg;

    public NetBaseStatus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
