/*
 * Presenter for the introduction tab. Both network callbacks have empty bodies, so a response or
 * failure routed here changes nothing.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class IntroducePresenter extends IntroduceContract.Presenter implements RequestManagerImpl {


	@Override
	public void onSuccess(String json, String url, int type) {
	}

	@Override
	public void onFail(NetBaseStatus netError, int type) {
	}
}
