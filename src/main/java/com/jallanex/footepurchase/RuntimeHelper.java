package com.jallanex.footepurchase;

/**
 * A pending jump for MainActivity: jumpType "details", "article" or "learn" and the id of the
 * screen to open. MainActivity.onStart consumes and clears both.
 */
public class RuntimeHelper {
    public static String jumpType = "";
    public static String paramId = "";
}
