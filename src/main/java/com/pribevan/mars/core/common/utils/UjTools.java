/*
 * Static helpers: a keyed HMAC rendered as lowercase hex, and lookups of string and style
 * resources by name. The resource helpers take their context from MarsMain, so SetActivity must
 * have run first. GetApplicationName uses the caller's context instead.
 */
package com.pribevan.mars.core.common.utils;

import android.content.Context;

import com.pribevan.mars.core.MarsMain;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 共用工具
 */
public class UjTools {

    /**
     * 計算HMAC, 與PHP的hash_hmac相同: 小寫16進位字串
     * @param algorithm 演算法, 例如HmacSHA256
     * @param data 資料
     * @param key 金鑰
     * @return HMAC的16進位字串
     */
    public static String Hash_Hmac(String algorithm, String data, String key)
    {
        try {
            Mac mac = Mac.getInstance(algorithm);
            // The key's UTF-8 bytes go straight into the MAC, so the same key and data give the
            // same hex as any other HMAC over UTF-8 text.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            StringBuilder hex = new StringBuilder();
            // Each byte is signed in Java and is printed as two lowercase hex digits: -1 gives
            // "ff" and 10 gives "0a", so HmacSHA256's 32 bytes become 64 characters.
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // An unknown algorithm or an unusable key becomes an unchecked exception whose message
            // is the algorithm name, so callers need no checked handling.
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    /**
     * 依名稱取得字串資源
     * @param name 字串資源名稱
     * @return 字串內容
     */
    public static String GetStringResource(String name)
    {
        Context context = MarsMain.Instance().GetContext();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * 取得AlertDialog使用的style id
     * @return style id
     */
    public static int GetAlertDialogStyle()
    {
        Context context = MarsMain.Instance().GetContext();
        // Returns 0 when the package defines no style with this name.
        return context.getResources().getIdentifier("UjAlertDialogStyle", "style", context.getPackageName());
    }

    /**
     * 取得App名稱
     * @param context context
     * @return App名稱
     */
    public static String GetApplicationName(Context context)
    {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
