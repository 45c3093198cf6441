/*
 * Encodes bytes for URLs: bytes that standard Base64 writes as "+/8=" come out as "-_8".
 */
package com.pribevan.mars.core.common.utils;

import android.util.Base64;

/**
 * Base64編碼工具
 */
public class Base64Kit {

    /**
     * URL安全的Base64編碼: 使用'-'與'_', 不換行, 不補'='
     * @param data 要編碼的資料
     * @return 編碼後的字串
     */
    public static String Urlsafe_Encode(byte[] data)
    {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
