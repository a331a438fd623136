/*
 * Reads and writes one private SharedPreferences file holding booleans, the saved login name and
 * password, and arbitrary objects stored as Base64 text of their Java serialization. Each call
 * fetches the preferences from the given Context. Writes use apply(), so they reach memory at once
 * and disk asynchronously. clear() erases every key, the login data included.
 */
package com.gznb.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具，所有数据存于同一个文件；对象用 Java 序列化后以 Base64 保存
 */
public class SPUtils {
    private static final String FILE_NAME = "gznb_sp";
    private static final String KEY_USER_NAME = "sp_key_user_name";
    private static final String KEY_USER_PWD = "sp_key_user_pwd";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharedObjectData(Context context, String key, Object object) {
        if (object == null) {
            // Storing null deletes the key, so a later read returns null.
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The object and everything it references must be Serializable; otherwise this throws
            // and is handled below.
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT inserts line breaks; the decode below uses the same flag and accepts
            // them.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the key is removed rather than left holding an older value.
            sp(context).edit().remove(key).apply();
        }
    }

    /**
     * 没有或无法读出时返回 null
     */
    public static Object getSharedObjectData(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        // Also returns null when the text is not valid Base64 or the stored class can no longer be
        // deserialized, for example after its fields changed without a matching serialVersionUID.
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return ois.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUserName(Context context) {
        // Returns an empty string, not null, when nothing has been saved.
        return sp(context).getString(KEY_USER_NAME, "");
    }

    public static String getUserPwd(Context context) {
        return sp(context).getString(KEY_USER_PWD, "");
    }

    public static void saveLoginData(Context context, String userName, String pwd) {
        sp(context).edit().putString(KEY_USER_NAME, userName).putString(KEY_USER_PWD, pwd).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
