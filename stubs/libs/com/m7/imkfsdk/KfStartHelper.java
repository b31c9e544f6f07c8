// Plain stand-in for the 7moor customer-service chat starter (com.m7.imkfsdk.KfStartHelper). The chat is a
// vendor service that cannot be had here, so starting it only tells the user that online service is not
// available; nothing is sent anywhere.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {
    private final Activity context;
    private CardInfo cardInfo;

    public KfStartHelper(Activity activity) {
        this.context = activity;
    }

    /** The goods card the chat would open with. */
    public void setCard(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Would log in to the 7moor account accessId as the user and open the chat of the service group num.
     */
    public void initSdkChat(String accessId, String userName, String userId, String num) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
