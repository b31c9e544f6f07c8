/*
 * Connects the app's screens to a remote HTTP API and to locally stored user data. The user record
 * and three word lists are kept in LocalDao as Gson JSON, and getUserID reads the stored user so
 * most calls can attach a userid. Each request method builds HttpParams, always adds keys from
 * md5Decode32, posts through OkGo tagged with this instance, and passes the reply to analysis.
 * analysis unwraps the code/message/result envelope into requestManager.onSuccess or onFail, while
 * RequestCallback.onError reports transport failures. Image uploads go through ifPhotograph and
 * copyFile, deleteFlie clears those copies after a successful reply, and cancelOKGO drops every
 * call still pending from this instance.
 */
package com.jallanex.footepurchase.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.http.IUrl;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.utile.LocalDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one Context and one LocalDao built from it, and every request is tagged with the instance
 * itself. Two HttpHelp objects therefore keep separate request groups, and cancelling one leaves
 * the other's calls running.
 */
public class HttpHelp implements IUrl {
    /**
     * Used by copyFile, deleteFlie and getImageContentUri to reach the external image folder and
     * the ContentResolver. The field holds a strong reference, so the context lives as long as
     * this helper.
     */
    private Context mContext;
    /**
     * Created once in the constructor and shared by every save/get helper. LocalDao stores and
     * returns strings, and the Gson encoding and decoding happen in this class.
     */
    private final LocalDao localDao;

    /**
     * LocalDao is built from the same context, so storage and file access both follow whichever
     * Context the caller passes.
     */
    public HttpHelp(Context context) {
        mContext = context;
        localDao = new LocalDao(context);
    }

    /**
     * Serialises the whole bean with a new Gson and hands the JSON text to LocalDao. The next
     * getUser or getUserID parses exactly this text, so any field Gson cannot write is lost after
     * a save.
     */
    public void saveUser(UserInfoBean user) {
        Gson gson = new Gson();
        // 转换成json数据，再保存
        String strJson = gson.toJson(user);
        localDao.saveUser(strJson);
    }

    /**
     * Parses the stored JSON back into a UserInfoBean. Gson returns null for a null or empty
     * string, so callers get null until saveUser has run and must check for it.
     */
    public UserInfoBean getUser() {
        Gson gson = new Gson();
        UserInfoBean data = gson.fromJson(localDao.getUser(), UserInfoBean.class);
        return data;
    }

    /**
     * Delegates straight to LocalDao; the default value and the storage key are defined there.
     */
    public boolean getIsFirst() {
        return localDao.getIsFirst();
    }

    /**
     * Takes no argument, so it can only set the flag in the single way LocalDao.setIsFirst
     * defines; there is no matching call here to clear it.
     */
    public void setIsFirst() {
        localDao.setIsFirst();
    }

    /**
     * Read-only here: this class offers no setter for the privacy flag, so it is written elsewhere
     * through LocalDao.
     */
    public boolean getIsPrivacy() {
        return localDao.getIsPrivacy();
    }

    /**
     * Uses the same parse as getUser but turns the no-user case into an empty string. Every
     * request below that sends userid therefore sends "" rather than null before saveUser, for
     * example right after a fresh install with nothing stored.
     */
    public String getUserID() {
        Gson gson = new Gson();
        UserInfoBean data = gson.fromJson(localDao.getUser(), UserInfoBean.class);
        if (data == null) {
            return "";
        }
        return data.getUserid();
    }

    /**
     * Passes a single word to LocalDao. getRecord later parses LocalDao's record as a JSON array
     * of strings, so LocalDao must keep it in that form; any ordering or de-duplication happens
     * there.
     */
    public void saveRecord(String word) {
        localDao.saveRecord(word);
    }

    /**
     * An anonymous TypeToken subclass keeps the ArrayList<String> generic type at runtime, which
     * List.class alone could not carry. The result is null when nothing has been stored yet.
     */
    public List<String> getRecord() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> resultList = gson.fromJson(localDao.getRecord(), type);
        return resultList;
    }

    /**
     * Same contract as saveRecord, but for a separate list held under LocalDao's news-history
     * entry.
     */
    public void saveNewsHistory(String word) {
        localDao.saveNewsHistory(word);
    }

    /**
     * Mirrors getRecord for the news-history list and returns null in the same no-data case.
     */
    public List<String> getNewsHistory() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> resultList = gson.fromJson(localDao.getNewsHistory(), type);
        return resultList;
    }

    /**
     * Same contract as saveRecord, written to LocalDao's study list.
     */
    public void saveStudy(String word) {
        localDao.saveStudy(word);
    }

    /**
     * Mirrors getRecord for the study list; callers must handle a null result before the first
     * saveStudy.
     */
    public List<String> getStudy() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> resultList = gson.fromJson(localDao.getStudy(), type);
        return resultList;
    }

    /**
     * Requests an SMS captcha for phone. Unlike most methods it forwards type as an int, and the
     * caller's requestType is handed back unchanged by analysis so one listener can tell replies
     * apart.
     */
    public void getCode(final int requestType, String phone, int type, final RequestManagerImpl requestManager) {
        // A new HttpParams is built per call, so values from one request never carry over into
        // another.
        HttpParams params = new HttpParams();
        // The empty boolean array leaves OkGo's optional replace flag unset, so the library's
        // default handling of a repeated key applies; every put in this class follows the same
        // pattern.
        params.put("sms_mobile", phone, new boolean[0]);
        params.put("type", type, new boolean[0]);
        // keys is the 32-character lowercase hex MD5 of one fixed string. It is recomputed on
        // every call, and every request method here sends the same value.
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        // tag(this) groups the request under this helper so cancelOKGO can cancel it. execute
        // returns immediately and the callback runs later, after the HTTP exchange finishes.
        OkGo.<String>post("http://api.shop.example/mobile/login/get_captcha")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    // OkGo calls onSuccess only when the HTTP exchange itself succeeded. The body
                    // may still carry an error code, which analysis turns into onFail.
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Password login. account goes out as username and pwd as password exactly as given; no
     * hashing or trimming is done here.
     */
    public void login(final int requestType, String account, String pwd, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("username", account, new boolean[0]);
        params.put("password", pwd, new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Login/index")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Logs in with a phone number and a code. Both strings are sent as given under phone and code,
     * and no stored user is read, so it works before any saveUser.
     */
    public void loginPhone(final int requestType, String phone, String code, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Login/phone")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends phone and the pwd argument with the shared key. It does not read the stored user, so
     * it can run with no one logged in.
     */
    public void retrievePwd(final int requestType, String phone, String pwd, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        params.put("code", pwd, new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Login/get_pwd")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Unlike putUpdatePwd, the userid comes from the caller rather than from getUserID, and only
     * one password value is sent (as pwd), with no old password.
     */
    public void updatePwd(final int requestType, String userID, String password_confirm, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", userID, new boolean[0]);
        params.put("pwd", password_confirm, new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Login/update_pwd")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Registration. Each text field is read with map.get, so an absent map key yields null and
     * that null is passed to params.put unchanged.
     */
    public void putRegister(final int requestType, Map<String, String> map, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("inviter_code", map.get("inviter_code"), new boolean[0]);
        params.put("username", map.get("username"), new boolean[0]);
        params.put("phone", map.get("phone"), new boolean[0]);
        params.put("code", map.get("code"), new boolean[0]);
        params.put("password", map.get("password"), new boolean[0]);
        params.put("pwd_confirm", map.get("pwd_confirm"), new boolean[0]);
        params.put("store_name", map.get("store_name"), new boolean[0]);
        params.put("area", map.get("area"), new boolean[0]);
        params.put("address", map.get("address"), new boolean[0]);
        params.put("name", map.get("name"), new boolean[0]);

        // Both store_license and store_photo are always attached as file parts, each path resolved
        // by ifPhotograph. The map must therefore contain both image paths, and a copy that fails
        // turns into a null File for that part.
        OkGo.<String>post("http://api.shop.example/mobile/login/register")
                .tag(this)
                .params(params)
                .params("store_license", ifPhotograph(map.get("store_license")))
                .params("store_photo", ifPhotograph(map.get("store_photo")))
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // deleteFlie runs before analysis, so the temporary copies are cleared
                        // even when the server envelope reports a failure code. On a transport
                        // error onSuccess never runs and the copies stay until a later cleanup.
                        deleteFlie();
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Files a return request for the stored user. Text fields come from map under order_id,
     * buyer_message and types, and up to six images are optional.
     */
    public void putReturnedGoods(final int requestType, Map<String, String> map, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", map.get("order_id"), new boolean[0]);
        params.put("buyer_message", map.get("buyer_message"), new boolean[0]);
        params.put("types", map.get("types"), new boolean[0]);

        // The request is built on a PostRequest variable instead of a single chain because the
        // image parts below are added conditionally.
        PostRequest post = OkGo.<String>post("http://api.shop.example/mobile/Users/returned_goods");
        post.tag(this);
        post.params(params);
        // Each image key is attached only when the map contains it, checked from imga through
        // imgf. A caller with two images passes only imga and imgb, and the request then carries
        // exactly those two file parts, each resolved by ifPhotograph.
        if (map.containsKey("imga"))
            post.params("imga", ifPhotograph(map.get("imga")));
        if (map.containsKey("imgb"))
            post.params("imgb", ifPhotograph(map.get("imgb")));
        if (map.containsKey("imgc"))
            post.params("imgc", ifPhotograph(map.get("imgc")));
        if (map.containsKey("imgd"))
            post.params("imgd", ifPhotograph(map.get("imgd")));
        if (map.containsKey("imge"))
            post.params("imge", ifPhotograph(map.get("imge")));
        if (map.containsKey("imgf"))
            post.params("imgf", ifPhotograph(map.get("imgf")));

        // The callback is attached last, after all optional parts, because execute sends the
        // request as built at that moment.
        post.execute(new RequestCallback(requestType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                // Follows the same cleanup-then-parse order as putRegister, so copied images are
                // removed as soon as the server answers.
                deleteFlie();
                analysis(requestType, requestManager, response);
            }

        });
    }

    /**
     * Sends the tracking details for a return: order_id as given, enterpriseId as express_name and
     * Ep as express_num, together with the stored userid.
     */
    public void putReturnExpress(final int requestType, String order_id, String enterpriseId,
                                 String Ep, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", order_id, new boolean[0]);
        params.put("express_name", enterpriseId, new boolean[0]);
        params.put("express_num", Ep, new boolean[0]);

        PostRequest post = OkGo.<String>post("http://api.shop.example/mobile/Users/returned_express");
        post.tag(this);
        post.params(params);
        post.execute(new RequestCallback(requestType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                analysis(requestType, requestManager, response);
            }

        });
    }

    /**
     * Looks up by store alone. StoreID is sent as store_id and no userid is attached.
     */
    public void getReturnGoodsAddress(final int requestType, String StoreID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", StoreID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Goods/return_goods_address")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * num is the page number. pagesize is fixed at 10 and refund_type at "0", so only refund_state
     * varies by caller; for example num=2 with str="1" asks for the second page of ten under state
     * "1".
     */
    public void getReturnedList(final int requestType, int num, String str, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("pagesize", 10, new boolean[0]);
        params.put("refund_state", str, new boolean[0]);
        params.put("refund_type", "0", new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/returned_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends only the key, so the reply does not depend on who is logged in.
     */
    public void getIndexAdList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/index_ad_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Another key-only call. Its reply reaches the listener tagged with the caller's requestType,
     * the only way to tell it apart from other key-only calls.
     */
    public void getMenuList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/menu_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Differs from getIndexAdList only in the endpoint it posts to; both send just the key.
     */
    public void getIndexAdLists(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/index_ad_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the store categories shown on the index.
     */
    public void getIndexStoreCate(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/index/index_store_cate")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request. Nothing is stored locally here, and the hot-search data comes back through
     * requestManager only.
     */
    public void getSearchHotInfo(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/search_hot_info")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * word is sent as goods_name exactly as typed. Recording it in the search history is a
     * separate saveRecord call.
     */
    public void getGoodsSearch(final int requestType, String word, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("goods_name", word, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_search")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the first category level. Its entries carry no parameters into
     * getGoodsClassTow unless the caller passes them on.
     */
    public void getGoodsClassOne(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/goodsclass_o")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Second-level category lookup. gcid is sent as gc_id, so callers pass an id taken from an
     * earlier reply.
     */
    public void getGoodsClassTow(final int requestType, String gcid, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("gc_id", gcid, new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Index/goodsclass_t")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Fetches the stored user's page data. If nobody is logged in, userid is sent as "", and the
     * server's reply to that reaches onSuccess or onFail through analysis.
     */
    public void getUserIndex(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/index")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * num is sent as page, state as pagesize and str as lo_status. An overload taking a String id
     * and String page posts to a different endpoint with lc_id instead.
     */
    public void getLearnList(final int requestType, int num, int state, String str,
                             final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("pagesize", state, new boolean[0]);
        params.put("lo_status", str, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/learn_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Cancels one learning order by lo_id for the stored user; the result comes back through
     * analysis like every other call.
     */
    public void putCancelLearnOrder(final int requestType, String lo_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("lo_id", lo_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/cancel_learn_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same parameters as putCancelLearnOrder but posts to the delete endpoint.
     */
    public void putDelLearnOrder(final int requestType, String lo_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("lo_id", lo_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/del_learn_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Detail lookup for one learning order. lo_id is passed through and paired with the stored
     * userid.
     */
    public void getLearnOrderInfo(final int requestType, String lo_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("lo_id", lo_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/learn_order_info")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends only the stored userid and key; any paging of the browsing history is left to the
     * server.
     */
    public void getGoodsSbrowse(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/goods_sbrowse")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same shape as getGoodsSbrowse, posting to the order-summary endpoint of the user area.
     */
    public void getIndexOrder(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/index_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * The avatar part is attached only when icon is non-empty; TextUtils.isEmpty treats null and
     * "" alike, so profile text can be changed without an upload.
     */
    public void setUserIndex(final int requestType, String icon, String type, String name,
                             final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("sex", name, new boolean[0]);
        params.put("nickname", type, new boolean[0]);

        PostRequest post = OkGo.<String>post("http://api.shop.example/mobile/Users/personal");
        // The file part is added before the shared params. Both end up in the same multipart body,
        // so the order does not affect the key/value pairs sent.
        if (!TextUtils.isEmpty(icon))
            post.params("avatars", ifPhotograph(icon));
        post.tag(this);
        post.params(params);
        post.execute(new RequestCallback(requestType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleanup runs even when no avatar was attached. It removes whatever files
                // currently sit in the image folder, including copies left by earlier uploads.
                deleteFlie();
                analysis(requestType, requestManager, response);
            }

        });
    }

    /**
     * 删除掉app目录下的文件
     */
    public void deleteFlie() {
        // Resolves the same external "image" folder that copyFile writes into, so each temporary
        // copy made for an upload is deleted here.
        File imgFile = mContext.getExternalFilesDir("image");
        Log.i("XXX", "imgFile-" + imgFile.getPath());
        Log.i("XXX", "isDirectory-" + imgFile.isDirectory());
        // Only the folder's direct entries are scanned. Subdirectories fail the isFile test below
        // and their contents are left in place.
        File fileArr[] = imgFile.listFiles();
        for (int i = 0; i < fileArr.length; i++) {
            File f = fileArr[i];
            if (f.isFile()) {
                // Builds a File from the entry's path. It names the same file as f, so deleting it
                // removes that entry.
                File delFile = new File(fileArr[i].getPath());
                Log.d("XXX", delFile.getPath());
                // The delete result is only logged. A file that cannot be removed stays and is
                // attempted again on the next cleanup.
                boolean isSuccess = delFile.delete();
                Log.i("XXX", "delete-" + isSuccess);
            }
        }
    }

    /**
     * Lists the stored user's addresses; the key and userid are the only values sent.
     */
    public void getAddressList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("userid", getUserID(), new boolean[0]);
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/address_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends all eight address values as strings along with the stored userid. address_id and
     * address_is_default are always present, even when the caller passes an empty value.
     */
    public void addAddress(final int requestType, String realname, String phone, String pro, String city, String area
            , String address_detail, String address_is_default, String address_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("realname", realname, new boolean[0]);
        params.put("phone", phone, new boolean[0]);
        params.put("pro", pro, new boolean[0]);
        params.put("city", city, new boolean[0]);
        params.put("area", area, new boolean[0]);
        params.put("address_detail", address_detail, new boolean[0]);
        params.put("address_is_default", address_is_default, new boolean[0]);
        params.put("address_id", address_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/address_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Deletes one address of the stored user by address_id.
     */
    public void addressDel(final int requestType, String address_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("address_id", address_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/address_del")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Marks one address as the default. Only address_id and userid are sent, so any existing
     * default is not named in the request.
     */
    public void putAddressIsDefault(final int requestType, String address_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("address_id", address_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/address_is_default")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Changes the stored user's password by sending oldpwd and newpwd. Compare updatePwd, which
     * takes an explicit userid and sends a single password.
     */
    public void putUpdatePwd(final int requestType, String oldpwd, String newpwd, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("oldpwd", oldpwd, new boolean[0]);
        params.put("newpwd", newpwd, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/update_pwd")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * The feedback text arrives as name and is sent as content, paired with the stored userid.
     */
    public void putFeedback(final int requestType, String name, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("content", name, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/feedback")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the article category names.
     */
    public void getArticleTypeName(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_type_name")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Lists the stored user's favourites; no paging value is sent.
     */
    public void getFavoritesList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/favorites_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Removes one favourite by favlog_id for the stored user.
     */
    public void putFavoritesDel(final int requestType, String favlog_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("favlog_id", favlog_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/favorites_del")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same parameters as getFavoritesList, posting to the favourites-by-class endpoint.
     */
    public void getFavoritesClassList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/favorites_class_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends l_id with the stored userid to remove one learning class from the user's list.
     */
    public void putRemoveLearnClass(final int requestType, String l_id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", l_id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/remove_learn_class")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the article advert list.
     */
    public void getArticleAList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_ad_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * acID is sent as ac_id and num as page, both as strings, so the caller formats the page
     * number.
     */
    public void getArticleList(final int requestType, String acID, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("ac_id", acID, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * acID here is an article id and is sent as article_id, unlike getArticleList where it is the
     * category.
     */
    public void getArticleShow(final int requestType, String acID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("article_id", acID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_show")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Adds a comment for the stored user. acID goes out as article_id and Contetn as
     * comment_content.
     */
    public void putArticleCommentAdd(final int requestType, String acID, String Contetn,
                                     final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("article_id", acID, new boolean[0]);
        params.put("comment_content", Contetn, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_comment_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * cate is sent as cate_id to fetch the screening filters for that category.
     */
    public void getGoodsScreen(final int requestType, String cate, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("cate_id", cate, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_screen")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * name is the keyword, name1 is sent as recommend, name2 as storeclass_id and num as page. All
     * four are strings passed through unchanged.
     */
    public void getStoreList(final int requestType, String name, String name1, String name2, String num,
                             final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("keyword", name, new boolean[0]);
        params.put("recommend", name1, new boolean[0]);
        params.put("storeclass_id", name2, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/store_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * num here is a store id, sent as store_id.
     */
    public void getStoreInfo(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_info")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same single store_id parameter as getStoreInfo, posting to the store slide endpoint.
     */
    public void getStoreSlide(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_slide")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same single store_id parameter, posting to the store licence endpoint.
     */
    public void getStoreLicense(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_license")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same single store_id parameter, posting to the store goods-plus endpoint.
     */
    public void getStoreGoodsPlus(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_goods_plus")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Positional mapping: name → store_id, name1 → keyword, name2 → type, name3 → order, name4 →
     * available, num → page and stcId → stc_id. Keep that order when adding callers.
     */
    public void getStoreGoods(final int requestType, String name, String name1, String name2, String name3,
                              String name4, String num, String stcId, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", name, new boolean[0]);
        params.put("keyword", name1, new boolean[0]);
        params.put("type", name2, new boolean[0]);
        params.put("order", name3, new boolean[0]);
        params.put("available", name4, new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("stc_id", stcId, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_goods")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Fetches a store's goods categories. num is the store id and is sent as store_id.
     */
    public void getStoreGoodsClass(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_goods_class")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Child categories under one store category. storeID goes out as store_id and classID as
     * storegc_id.
     */
    public void getStoreGoodsClassSon(final int requestType, String storeID, String classID,
                                      final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("store_id", storeID, new boolean[0]);
        params.put("storegc_id", classID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/store/store_goods_class_son")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * The put order below is not the parameter order. name → gc_id, name1 → a_id, name2 → b_id,
     * name3 → keyword, name4/name5 → price_from/price_to, name6 → sort, name7 → order, name8 →
     * available, num → page and num1 → type.
     */
    public void getGoodsList(final int requestType, String name, String name1, String name2, String name3, String name4, String
            name5, String name6, String name7, String name8, String num, String num1, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("gc_id", name, new boolean[0]);
        params.put("b_id", name2, new boolean[0]);
        params.put("a_id", name1, new boolean[0]);
        params.put("keyword", name3, new boolean[0]);
        params.put("price_from", name4, new boolean[0]);
        params.put("price_to", name5, new boolean[0]);
        params.put("sort", name6, new boolean[0]);
        params.put("order", name7, new boolean[0]);
        params.put("available", name8, new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("type", num1, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * 获取促销活动商品列表
     */
    public void getGoodsMultipleList(final int requestType, String page, String activityId, final RequestManagerImpl requestManager) {
        // page and activityId are both strings, sent as page and activity_id; no userid is
        // attached.
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("activity_id", activityId, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_activity")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * 按类型分页获取商品
     */
    public void getHomeGoodsList(final int requestType, String page, String type, final RequestManagerImpl requestManager) {
        // page and type are passed through as strings, so each type keeps its own paging on the
        // caller's side.
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("type", type, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * 获取促销活动
     */
    public void getPromoteBannerList(final int requestType, String type, final RequestManagerImpl requestManager) {
        // Sends only type besides the key; this is the type-based variant of the banner lookup.
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("type", type, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/promote_banner_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * 获取促销活动图片
     */
    public void getPromoteBannerListV2(final int requestType, String activityId, final RequestManagerImpl requestManager) {
        // Banner lookup by activity_id rather than by type, posting to the activity image
        // endpoint.
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("activity_id", activityId, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_activity_img")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * name is the search text, roleID is sent as ac_id and num as page.
     */
    public void getArticleSearch(final int requestType, String name, String roleID, String num,
                                 final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("name", name, new boolean[0]);
        params.put("ac_id", roleID, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_search")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends the stored userid along with goods_id, so the reply can differ for a logged-in user;
     * before login userid is "".
     */
    public void getGoodsDetail(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_detail")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * isOK is sent as type. It is a string, so the caller picks the literal value the server
     * expects for collecting or uncollecting.
     */
    public void putGoodsCollectGoods(final int requestType, String id, String isOK, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_id", id, new boolean[0]);
        params.put("type", isOK, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/collect_goods")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged comment list: goodsID → goods_id and page → page, plus the stored userid.
     */
    public void getGoodsComment(final int requestType, String goodsID, String page, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_id", goodsID, new boolean[0]);
        params.put("page", page, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_comment")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Whatever the parameter names suggest, goodsID is sent as store_id and num as goods_id.
     */
    public void getGoodsRecommend(final int requestType, String goodsID, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("store_id", goodsID, new boolean[0]);
        params.put("goods_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_recommend")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * goodsID is sent as goods_commonid, the common id shared by a product's variants, not a
     * single goods_id.
     */
    public void getGoodsAttr(final int requestType, String goodsID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_commonid", goodsID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_attr")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Adds the attribute entry id as id alongside goods_commonid to fetch one attribute's details.
     */
    public void getGoodsAttrInfo(final int requestType, String goodsID, String infoID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_commonid", goodsID, new boolean[0]);
        params.put("id", infoID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/goods_attr_info")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Adds one item to the stored user's cart. goodsNum is a string, so the quantity is formatted
     * by the caller.
     */
    public void putCartAdd(final int requestType, String goodsId, String goodsNum, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_id", goodsId, new boolean[0]);
        params.put("goods_num", goodsNum, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Batch cart add. gn is sent as the gn field unchanged, and its encoding of goods and counts
     * is built by the caller.
     */
    public void putCartAddMore(final int requestType, String gn, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("gn", gn, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_add_more")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the learning-section adverts.
     */
    public void getLearnAdList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_ad_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the learning-section type names.
     */
    public void getLearnTypeName(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_type_name")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends the stored userid so the index list can reflect the user; before login userid is "".
     */
    public void getLearnIndexList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_index_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Overload of getLearnList for the learning catalogue. id goes out as lc_id and num as page,
     * both strings.
     */
    public void getLearnList(final int requestType, String id, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("lc_id", id, new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Learning search. name is the query text, num the page, and the stored userid is added.
     */
    public void getLearnSearch(final int requestType, String name, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("name", name, new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_search")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Detail of one learning item by l_id for the stored user.
     */
    public void getLearnShow(final int requestType, String id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_show")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends l_id with the stored userid to add the learning item to the user's collection.
     */
    public void putLearnCollectionAdd(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_collection_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Same parameters as putLearnCollectionAdd, posting to the support (like) endpoint.
     */
    public void putLearnSupportAdd(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_support_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the available payment types.
     */
    public void getPayTypeList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/payment/paytype_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Goods payment. id is the pay_sn returned earlier by an order call, and num is sent as
     * payment_code.
     */
    public void getGoodsPay(final int requestType, String id, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("pay_sn", id, new boolean[0]);
        params.put("payment_code", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberbuy/pay")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Cancels a goods order by order_id for the stored user.
     */
    public void putCancelOrder(final int requestType, String orderID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", orderID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberorder/cancel_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Deletes a goods order by order_id. It uses the user-area endpoint, unlike putCancelOrder.
     */
    public void putDeleteOrder(final int requestType, String orderID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", orderID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/delete_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Posts a goods review. commentLevel and isanonymous are strings sent as comment_level and
     * isanonymous exactly as given.
     */
    public void putGoodsCommentAdd(final int requestType, String goodsId, String orderID, String commentContent,
                                   String commentLevel, String isanonymous, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_id", goodsId, new boolean[0]);
        params.put("order_id", orderID, new boolean[0]);
        params.put("comment_content", commentContent, new boolean[0]);
        params.put("comment_level", commentLevel, new boolean[0]);
        params.put("isanonymous", isanonymous, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/comment_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Confirms receipt of an order by order_id for the stored user.
     */
    public void putConfirmOrder(final int requestType, String orderID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", orderID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/confirm_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Places the order. payment → pay_code, message → pay_message and goodsdata → buy_goods.
     * points is always sent, even when it is 0, unlike putOrderBefore which leaves it out in that
     * case.
     */
    public void putSaveOrder(final int requestType, String fromcart, String addressid, String payment,
                             String order_from, String message, String voucher, String goodsdata, int points, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("fromcart", fromcart, new boolean[0]);
        params.put("address_id", addressid, new boolean[0]);
        params.put("pay_code", payment, new boolean[0]);
        params.put("order_from", order_from, new boolean[0]);
        params.put("pay_message", message, new boolean[0]);
        params.put("voucher", voucher, new boolean[0]);
        params.put("buy_goods", goodsdata, new boolean[0]);
        params.put("points", points, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberbuy/save_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Places a learning order. type is fixed at "3", and id, payment_code, voucher_id and the int
     * points are passed through.
     */
    public void putStudySaveOrder(final int requestType, String id, String payment_code, String voucher_id
            , int points, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", id, new boolean[0]);
        params.put("payment_code", payment_code, new boolean[0]);
        params.put("voucher_id", voucher_id, new boolean[0]);
        params.put("type", "3", new boolean[0]);
        params.put("points", points, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/learngarden/save_order")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Pays a learning order with the same pay_sn/payment_code pair as getGoodsPay but posts to the
     * learning pay endpoint.
     */
    public void getStudy_Pay(final int requestType, String id, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("pay_sn", id, new boolean[0]);
        params.put("payment_code", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/learngarden/pay")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Learning review. num is the l_id, and content and level go out as comment_content and
     * comment_level.
     */
    public void putLearnCommentAdd(final int requestType, String num, String content, String level, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", num, new boolean[0]);
        params.put("comment_content", content, new boolean[0]);
        params.put("comment_level", level, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_comment_add")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Comment counts for one learning item. No userid is sent, so the counts do not depend on who
     * is logged in.
     */
    public void getLearnCommentNums(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("l_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_comment_nums")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged learning comments. classID → l_id, and num is an int page.
     */
    public void getLearnCommentLists(final int requestType, String classID, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", classID, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Learngarden/learn_comment_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Lists the stored user's cart; only the key and userid are sent.
     */
    public void getCartList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * num carries the cart ids to confirm and is sent as cart_id. Any joining of several ids into
     * one string is done by the caller.
     */
    public void getCartSelectList(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("cart_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_list_confirm")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Removes the cart entries named by num, sent as cart_id, for the stored user.
     */
    public void putCartDel(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("cart_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_del")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Pre-order quote. from → fromcart, cars → cart_arr, and goods_id/goods_num are sent as given.
     */
    public void putOrderBefore(final int requestType, String from, String goods_id, String goods_num,
                               String cars, String voucher, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("fromcart", from, new boolean[0]);
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("goods_num", goods_num, new boolean[0]);
        params.put("cart_arr", cars, new boolean[0]);
        // voucher is added only when StringUtil.isEmpty reports it non-empty, so the request can
        // go out without any voucher field.
        if (!StringUtil.isEmpty(voucher))
            params.put("voucher", voucher, new boolean[0]);
        // points is added only when num > 0. For example num = 0 leaves the field out and num = 5
        // sends points=5.
        if (num > 0)
            params.put("points", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberbuy/order_before")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * ids is sent as goods_ids in one request, so the caller builds the id list string.
     */
    public void putCollectGoodsAll(final int requestType, String ids, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("goods_ids", ids, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/goods/collect_goods_all")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Pre-order check for one learning item by l_id, made before putStudySaveOrder.
     */
    public void putLearnPreorder(final int requestType, String id, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("l_id", id, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/learngarden/learn_preorder")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sets the quantity of one cart entry. id → cart_id, and the int num is sent as num.
     */
    public void setCartEditQuantity(final int requestType, String id, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("cart_id", id, new boolean[0]);
        params.put("num", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/cart/cart_edit_quantity")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Comment count for one article. num is the article id; no userid is sent.
     */
    public void getArticleCommentNums(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("article_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_comment_nums")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged article comments. classID → article_id, and num is an int page.
     */
    public void getUrl_ArticleCommentLists(final int requestType, String classID, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("article_id", classID, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Article/article_comment_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * loadType → order_state, id → name (a search text) and num → page for the stored user's
     * orders.
     */
    public void getOrderList(final int requestType, String loadType, String id, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_state", loadType, new boolean[0]);
        params.put("name", id, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/order_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Order detail by order_id for the stored user.
     */
    public void getOrderInfo(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/order_info")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged message list. num is the int page.
     */
    public void getMessage(final int requestType, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/member/message")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Sends only the key and userid to clear the user's unread marker on the server.
     */
    public void setRemoveUnread(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/member/remove_unread")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * One message's detail. num is sent as message_id.
     */
    public void getMsgDetail(final int requestType, String num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("message_id", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/member/msg_detail")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Inviter achievement summary for the stored user; no paging or date values are sent.
     */
    public void getAchievement(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/achievement")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Rebate data for the stored user, with the same two fields as getAchievement.
     */
    public void putUserRebate(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/user_rebate")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged achievement totals. name and name1 are the start and end values, sent as strings.
     */
    public void getAchievementTotal(final int requestType, int num, String name, String name1, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("start", name, new boolean[0]);
        params.put("end", name1, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/achievement_total")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Profit list. num → page, name1 → type and name3 → time.
     */
    public void getMyProfit(final int requestType, int num, String name1, String name3, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("type", name1, new boolean[0]);
        params.put("time", name3, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/my_profit")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Per-fan profit detail. name → fans_id and num → page.
     */
    public void getProfitDetail(final int requestType, String name, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("fans_id", name, new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/profit_detail")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Here num is sent as type and count1 as page. start/end and pid/cid go out unchanged as
     * filters.
     */
    public void getMyFans(final int requestType, int num, String start, String end,
                          String pid, String cid, int count1, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("type", num, new boolean[0]);
        params.put("start", start, new boolean[0]);
        params.put("end", end, new boolean[0]);
        params.put("pid", pid, new boolean[0]);
        params.put("cid", cid, new boolean[0]);
        params.put("page", count1, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/my_fans")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Paged list of users not yet approved. num is the int page.
     */
    public void getUnpassUser(final int requestType, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/memberinviter/unpass_user")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Points history. num1 is the int page and num, a string, is sent as time.
     */
    public void getMyPoints(final int requestType, String num, int num1, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num1, new boolean[0]);
        params.put("time", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/my_points")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * The stored user's vouchers, paged by num.
     */
    public void getMyVouchers(final int requestType, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("page", num, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/my_vouchers")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Posts to the same voucher_lists endpoint as getGetShopVouchers but sends a page number
     * instead of a store_id.
     */
    public void getGetVouchers(final int requestType, int num, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("page", num, new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Membervoucher/voucher_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });

    }

    /**
     * Same endpoint as getGetVouchers, narrowed by store_id and sent without a page.
     */
    public void getGetShopVouchers(final int requestType, String storeID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("store_id", storeID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Membervoucher/voucher_lists")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Voucher lookup by template id. tID is sent as tid.
     */
    public void getVoucherById(final int requestType, String tID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("tid", tID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Membervoucher/voucher_point")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Deletes the vouchers in ids, sent as voucher_ids in a single request.
     */
    public void putDelVouchers(final int requestType, String ids, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("voucher_ids", ids, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/del_vouchers")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }

                });
    }

    /**
     * Key-only request for the agreement text.
     */
    public void getAboutXy(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/about_xy")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Key-only request for the about-us content.
     */
    public void getAboutUs(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/about_us")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Key-only request for the registration detail text.
     */
    public void getRegisteDetail(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/registe_detail")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Application state of the stored user; only the key and userid are sent.
     */
    public void getApplyState(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/apply_state")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Key-only request for the area list used when picking regions.
     */
    public void getAreaList(final int requestType, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/Users/area_list")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * type is sent as remark with the stored userid to submit the application.
     */
    public void putSaveApply(final int requestType, String type, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("remark", type, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/save_apply")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Delivery tracking for one order of the stored user, by order_id.
     */
    public void getOrderExpress(final int requestType, String orderID, final RequestManagerImpl requestManager) {
        HttpParams params = new HttpParams();
        params.put("keys", md5Decode32("YOUR_API_KEY"), new boolean[0]);
        params.put("userid", getUserID(), new boolean[0]);
        params.put("order_id", orderID, new boolean[0]);

        OkGo.<String>post("http://api.shop.example/mobile/users/order_express")
                .tag(this)
                .params(params)
                .execute(new RequestCallback(requestType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requestType, requestManager, response);
                    }
                });
    }

    /**
     * Cancels every request this instance tagged with itself, which is each request sent from this
     * class. Requests from other HttpHelp instances keep running.
     */
    public void cancelOKGO() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 对字符创参数进行md5加密
     */
    public String md5Decode32(String inStr) {
        // Declared before the try so it stays in scope after the catch. Both checked exceptions
        // are rethrown unchecked, so callers never see a checked exception.
        MessageDigest md5 = null;
        try {
            // MD5 is a standard JCA algorithm, so the catch below is only needed to satisfy the
            // compiler.
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        byte[] digest = null;
        try {
            // Hashes the UTF-8 bytes of the input, so a non-ASCII string hashes the same on every
            // device.
            digest = md5.digest(inStr.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        //32位加密
        StringBuilder hexString = new StringBuilder(digest.length * 2);
        // Each digest byte becomes two lowercase hex digits. The 16-byte digest therefore always
        // yields 32 characters.
        for (byte aDigest : digest) {
            // Masking with 0xff turns the signed byte into 0–255. Values below 16 get a leading
            // zero: byte 0x0a becomes "0a" instead of "a", and byte -1 becomes "ff".
            if ((aDigest & 0xff) < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(aDigest & 0xFF));
        }
        return hexString.toString();
    }

    public void putImageupload(final int requestType, List<File> files, final RequestManagerImpl requestManager) {

    }

    /**
     * 应用目录内的图片直接使用，其他图片先复制到应用目录
     */
    public File ifPhotograph(String path) {
        // Expects a non-null path. Any path containing the fixed external app-data prefix is used
        // in place; anything else is copied through copyFile, which can return null.
        if (path.contains("/storage/emulated/0/Android/data")) {
            return new File(path);
        } else {
            return copyFile(path);
        }
    }

    /**
     * Copies an image into the app's external image folder and returns the new File, or null when
     * any step fails. The copies it makes are the ones deleteFlie later removes.
     */
    public File copyFile(String imgPath) {
        // The same folder deleteFlie scans. mkdir creates only this last folder, and its result is
        // not checked.
        File imgFile = mContext.getExternalFilesDir("image");
        if (!imgFile.exists())
            imgFile.mkdir();
        try {
            // Names the copy with the current millisecond time plus ".jpg". Two copies made in the
            // same millisecond would get the same name.
            File file = new File(imgFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");

            // Reads through the ContentResolver using the URI from getImageContentUri. A null URI,
            // or any failure while opening or copying, ends in the catch below and the method
            // returns null.
            InputStream is = mContext.getContentResolver().openInputStream(getImageContentUri(imgPath));
            FileOutputStream fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks. Each write uses byteCount so a short final read is not
            // padded.
            byte[] buffer = new byte[1024];
            int byteCount;
            while (-1 != (byteCount = is.read(buffer))) {
                fos.write(buffer, 0, byteCount);
            }
            is.close();
            fos.flush();
            fos.close();
            Log.i("XXX", "file-" + file.getPath());
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a file path to a MediaStore content URI. An indexed image gives a URI built from its
     * _ID, an unindexed existing file is inserted first, and a missing file gives null.
     */
    public Uri getImageContentUri(String filePath) {
        // Selects rows whose DATA column equals filePath exactly. A path written differently from
        // the indexed one will not match.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                // For example, _ID 57 yields the images URI with "57" appended as its last path
                // segment.
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                // An existing file that the MediaStore has not indexed is registered by inserting
                // its path, and the URI of the new row is returned.
                if (new File(filePath).exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } finally {
            // The finally block closes the cursor on every return path, including the insert
            // branch.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 请求成功解析判断的操作
     */
    private void analysis(int requestType, RequestManagerImpl requestManager, Response<String> response) {
        // Everything, including the listener calls, runs inside one try. An exception thrown by
        // requestManager.onSuccess is therefore caught and followed by onFail for the same
        // requestType.
        try {
            // A null or empty body skips parsing and reports the fixed data-error status.
            if (TextUtils.isEmpty(response.body())) {
                requestManager.onFail(new NetBaseStatus("数据异常"), requestType);
            } else {
                // The body must be a JSON object with code, message and result. A missing key or
                // malformed JSON throws and lands in the catch.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                int status = jsonObject.getInt("code");
                String message = jsonObject.getString("message");
                // getString returns the result value as text. A nested object or array comes back
                // as its JSON text, which the listener parses itself.
                String data = jsonObject.getString("result");

                // Only code 200 counts as success. For example
                // {"code":200,"message":"ok","result":{"a":1}} calls onSuccess with "{\"a\":1}"
                // and "ok", while code 500 calls onFail with the server's message.
                if (status == 200) {
                    requestManager.onSuccess(data, message, requestType);
                } else {
                    requestManager.onFail(new NetBaseStatus(message), requestType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures are reported with the same fixed status as an empty body, so the
            // listener cannot tell the two apart.
            requestManager.onFail(new NetBaseStatus("数据异常"), requestType);
        }
    }

    /** Hands a call that got no reply on to onFail with an empty status. */
    private abstract static class RequestCallback extends StringCallback {
        /**
         * The caller's request code, passed back unchanged in onFail so the listener can match the
         * failure to its request.
         */
        private final int requestType;
        /**
         * The listener that receives the outcome. It may be null, and onError checks for that
         * before calling it.
         */
        private final RequestManagerImpl requestManager;

        /**
         * onSuccess is left abstract. Each request method supplies it in an anonymous subclass
         * that forwards to analysis, and for uploads calls deleteFlie first.
         */
        RequestCallback(int requestType, RequestManagerImpl requestManager) {
            this.requestType = requestType;
            this.requestManager = requestManager;
        }

        /**
         * Reports the failure to the listener with an empty-message status before handing control
         * to StringCallback's own error handling.
         */
        @Override
        public void onError(Response<String> response) {
            if (null != requestManager) {
                requestManager.onFail(new NetBaseStatus(""), requestType);
            }
            super.onError(response);
        }
    }
}
