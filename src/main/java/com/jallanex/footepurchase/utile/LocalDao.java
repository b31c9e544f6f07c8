/*
 * Stores app flags and cached strings in one private SharedPreferences file named "LocalDao",
 * reached through a lazily created shared instance. Typed accessors map fixed keys onto the
 * generic string and boolean calls. Every write is committed before the method returns.
 */
package com.jallanex.footepurchase.utile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据的存取
 *
 */
public class LocalDao {
    //保存引导页信息的key
    public static String KEY_IS_FIRST = "key_is_first";
    //保存隐私页信息的key
    public static String KEY_IS_PRIVACY = "key_is_privacy";
    //保存用户信息的key
    public static String KEY_USER_CACHE = "key_user_cache";
    //保存记录的key
    public static String KEY_RECORD = "key_record";
    //保存新闻记录的key
    public static String KEY_NEWS_HISTORY = "Key_News_History";
    //保存学习记录的key
    public static String KEY_STUDY = "Key_Study";

    /**
     * Created on the first getInstance call and reused after that. The Context passed on that
     * first call is the one that opens the preferences file.
     */
    private static LocalDao localDao;
    private String mTAG = "LocalDao";
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public LocalDao(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        // One editor is kept and reused for all writes. Each put is followed by commit, which
        // writes synchronously, so the value is on disk when the call returns.
        mEditor = mPreferences.edit();
    }

    public static LocalDao getInstance(Context context) {
        if (localDao == null) {
            localDao = new LocalDao(context);
        }
        return localDao;
    }

    public boolean getIsFirst() {
        // Reads false until setIsFirst has run once. Nothing in this class sets it back to false
        // except remove(KEY_IS_FIRST).
        return getBoo(KEY_IS_FIRST, false);
    }

    public boolean setIsFirst() {
        return saveBoo(KEY_IS_FIRST, true);
    }

    public boolean getIsPrivacy() {
        return getBoo(KEY_IS_PRIVACY, false);
    }

    public boolean setIsPrivacy() {
        return saveBoo(KEY_IS_PRIVACY, true);
    }

    public String getUser() {
        // Null means no user string has been saved, or it has been removed.
        return getString(KEY_USER_CACHE, null);
    }

    public void saveUser(String user) {
        saveString(KEY_USER_CACHE, user);
    }

    public String getRecord() {
        return getString(KEY_RECORD, null);
    }

    public void saveRecord(String record) {
        saveString(KEY_RECORD, record);
    }

    public String getNewsHistory() {
        return getString(KEY_NEWS_HISTORY, null);
    }

    public void saveNewsHistory(String newsHistory) {
        saveString(KEY_NEWS_HISTORY, newsHistory);
    }

    public String getStudy() {
        return getString(KEY_STUDY, null);
    }

    public void saveStudy(String study) {
        saveString(KEY_STUDY, study);
    }

    public void saveString(String key, String value) {
        mEditor.putString(key, value).commit();
    }

    public String getString(String key, String defVal) {
        return mPreferences.getString(key, defVal);
    }

    public void saveInt(String key, int value) {
        mEditor.putInt(key, value).commit();
    }

    public int getInt(String key, int defVal) {
        return mPreferences.getInt(key, defVal);
    }

    public boolean saveBoo(String key, boolean value) {
        // commit returns true only when the write reached storage, and setIsFirst and setIsPrivacy
        // pass that result on.
        return mEditor.putBoolean(key, value).commit();
    }

    public boolean getBoo(String key, boolean defVal) {
        return mPreferences.getBoolean(key, defVal);
    }

    public void remove(String key) {
        // After removal, reads of this key return whatever default the caller supplies.
        mEditor.remove(key).commit();
    }
}
