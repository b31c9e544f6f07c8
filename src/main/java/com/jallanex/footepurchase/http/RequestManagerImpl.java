/*
 * Callback contract for requests: success passes the request key and raw result text, and failure
 * passes a status; both pass back the caller's request type.
 */
package com.jallanex.footepurchase.http;

public interface RequestManagerImpl {

    void onSuccess(String what,String result, int requestType);

    void onFail(NetBaseStatus status, int requestType);
}
