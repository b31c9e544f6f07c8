package com.jallanex.footepurchase.base;

import android.app.Activity;

import com.jallanex.footepurchase.http.NetBaseStatus;

/**
 * Common view side of every screen. Each Contract.View extends it, so any presenter can report a
 * failed request and reach the hosting activity.
 */
public interface IBaseView {

    /**
     * A request failed; status carries the server message.
     */
    void onFail(NetBaseStatus status);

    /**
     * The activity that shows this view (the activity itself, or a fragment's host).
     */
    Activity getActivity();
}
