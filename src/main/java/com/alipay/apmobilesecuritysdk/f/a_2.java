/*
 * Four static methods read and write one string value per key under a store name spkey. Two use
 * the app's private SharedPreferences file of that name; the other two work on JSON object text
 * fetched with com.alipay.sdk.m.g0.b.a. On the way in, values pass through com.alipay.sdk.m.e0.c.a
 * with c.a() as its first argument; on the way out they pass through c.b with the same argument.
 * The JSON pair locks on the class, so a read and a rewrite cannot interleave. Every body catches
 * Throwable, so failures give null or do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;



import java.io.File;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

/**
 * EncryptStorage
 *
 */
public class a_2 {

    /**
     * Returns null in these cases: context is null, either name trips the d0.a.a guard, the stored
     * entry (read as "" when absent) trips it, or c.b throws. Otherwise it returns c.b applied to
     * the stored text.
     */
    public static String a(Context context, String spkey, String key){
        String value = null;
        if(null != context && !com.alipay.sdk.m.d0.a.a(spkey) && !com.alipay.sdk.m.d0.a.a(key)){
            try {
                SharedPreferences sp = context.getSharedPreferences(spkey,Context.MODE_PRIVATE);
                String content = sp.getString(key, "");
                if(com.alipay.sdk.m.d0.a.a(content)){
                    return null;
                }
                value = com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), content);
            } catch (Throwable e) {
                
            }
        }
        return value;
    }
    
    /**
     * A null context or a rejected name returns before anything happens. Otherwise c.a transforms
     * the value, it is put alone in a map and handed to g0.e.a with the store name. Exceptions are
     * dropped.
     */
    public static void a(Context context, String spkey, String key, String value){
        if(com.alipay.sdk.m.d0.a.a(spkey) || com.alipay.sdk.m.d0.a.a(key)||null == context){
            return;
        }
        try {
            value = com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), value);
            Map<String , String > map = new HashMap<String, String>();
            map.put(key, value);
            com.alipay.sdk.m.g0.e.a(context, spkey, map);
        } catch (Throwable e) {
        }
    }

    /**
     * JSONObject.getString throws when the key is absent, and the catch turns that into null.
     * Unparseable text, a rejected name and a guarded result also give null.
     */
    public static String a(String spkey, String key) {
        synchronized (a_2.class) {
            if(com.alipay.sdk.m.d0.a.a(spkey) || com.alipay.sdk.m.d0.a.a(key)){
                return null;
            }
            try {
                String content = com.alipay.sdk.m.g0.b.a(spkey);
                if(com.alipay.sdk.m.d0.a.a(content))
                    return null;
                
                String value = new JSONObject(content).getString(key);
                if(com.alipay.sdk.m.d0.a.a(value))
                    return null;
                
                return com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), value);
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public static void a(String spkey, String key,String value) {
        synchronized (a_2.class) {
            try {
                if(com.alipay.sdk.m.d0.a.a(spkey) || com.alipay.sdk.m.d0.a.a(key)){
                    return;
                }
                String content = com.alipay.sdk.m.g0.b.a(spkey);
                // Starting from an empty object means a missing or unparseable document still
                // yields a one-key JSON. d0.a.b gates the parse, and a parse failure keeps the
                // empty object.
                JSONObject json = new JSONObject();
                if(com.alipay.sdk.m.d0.a.b(content)){
                    try {
                        json = new JSONObject(content);
                    } catch (Exception e1) {
                       
                    }
                }
                // Replaces any entry already under key with the transformed value and keeps the
                // rest of the parsed document.
                json.put(key, com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), value));
                value = json.toString();
                
                try {
                    // This runs in its own try, so a SecurityException from clearProperty does not
                    // skip the file step below.
                    System.clearProperty(spkey);
                } catch (Throwable e) {
                }
                if(com.alipay.sdk.m.g0.c.a())
                {
                    // The path is relative to external storage: store name "x" gives
                    // <external>/.SystemConfig/x. Only a regular file is deleted; a directory with
                    // that name is left alone.
                    String path = ".SystemConfig" + File.separator + spkey;
                    try {
                        if(com.alipay.sdk.m.g0.c.a()){
                            File file = new File(Environment.getExternalStorageDirectory(),path);
                            if (file.exists() && file.isFile())
                                file.delete();
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable e) {
            }
        }
    }
}
