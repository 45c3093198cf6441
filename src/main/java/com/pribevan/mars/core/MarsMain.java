/*
 * Process-wide singleton that holds the launching Activity, so code without a Context (frames,
 * UjTools) can reach it. SetActivity must run first: until then GetActivity returns null and
 * GetContext throws NullPointerException.
 */
package com.pribevan.mars.core;

import android.app.Activity;
import android.content.Context;

/**
 * 框架主體, 保存啟動的Activity
 */
public class MarsMain {

    private static MarsMain _instance = null;
    private Activity _activity = null;

    /**
     * 第一次呼叫時建立, 之後回傳同一個物件
     */
    public static MarsMain Instance(){
        if (_instance == null) {
            _instance = new MarsMain();
        }
        return _instance;
    }

    /**
     * 啟動時由Activity交給框架
     * @param activity 啟動的Activity
     */
    public void SetActivity(Activity activity)
    {
        _activity = activity;
    }

    /**
     * 取得啟動的Activity
     */
    public Activity GetActivity()
    {
        return _activity;
    }

    /**
     * 取得Application的context
     */
    public Context GetContext()
    {
        // Returns the application context, not the Activity itself.
        return _activity.getApplicationContext();
    }
}
