/*
 * Converts between JSON text and Java objects with Gson: single beans, typed lists and lists of
 * maps, and objects back to JSON. Failure handling differs by method: some return null or an empty
 * list, while others let Gson's exception reach the caller.
 */
package com.jallanex.footepurchase.utile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    /**
     * 将json装换成bean
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public static <T> T getBean(String jsonString,Class<T> cls) {
        // Any parse or type error is printed and swallowed, so a null result can mean bad JSON as
        // well as JSON that was itself null.
        T t = null;
        try {
            t = new GsonBuilder().serializeNulls().create().fromJson(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
    /**
     * 将jsonString转Bean
     */
    public static <T> T fromToJson(String content, Type type) {
        // Unlike getBean, this throws parse errors to the caller. Pass a TypeToken type for
        // generic targets such as lists.
        return new Gson().fromJson(content, type);
    }
    /**
     * json字符串转换成ArrayList<T>
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public static <T> ArrayList<T> getBeans(String jsonString, Class<T> cls) {
        // Empty or null text gives null, not an empty list. Text that is not a JSON array throws
        // from getAsJsonArray.
        if (TextUtils.isEmpty(jsonString))
            return null;
        Gson gson = new GsonBuilder().serializeNulls().create();
        ArrayList<T> list = new ArrayList<T>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonString).getAsJsonArray();
        // Each element is converted on its own, so "[{...},{...}]" gives a list of two beans in
        // source order.
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    //Json转化成map
    public static List<Map<String,Object>> listKeyMaps(String jsonString){

        List<Map<String,Object>> ls =new ArrayList<Map<String,Object>>();
        try {
            // Gson reads untyped numbers in these maps as Double, so an id of 5 comes back as 5.0.
            // On a parse error the empty list created above is returned, and null input gives
            // null.
            ls=new Gson().fromJson(jsonString, new TypeToken<List<Map<String, Object>>>() {}.getType());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ls;
    }
    //将数据转换成JSON 格式
    public static String toJson(Object bean){
        // serializeNulls writes null fields as "key": null instead of leaving them out.
        return new GsonBuilder().serializeNulls().create().toJson(bean);
    }
}
