/*
 * Routes all framework logging through android.util.Log under one tag, which the tests read back
 * from ShadowLog by TAG.
 */
package com.pribevan.mars.core.common.utils;

import android.util.Log;

/**
 * 統一的log輸出, 全部使用同一個tag
 */
public class UjLog {

    public static final String TAG = "Mars";

    /**
     * 輸出info log
     * @param msg 內容
     */
    public static void LogInfo(String msg)
    {
        Log.i(TAG, msg);
    }

    /**
     * 輸出error log
     * @param msg 內容
     */
    public static void LogErr(String msg)
    {
        Log.e(TAG, msg);
    }
}
