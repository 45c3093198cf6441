/*
 * Entry Activity that connects itself to the framework when it is created.
 */
package com.pribevan.sgzm.formal;

import android.app.Activity;
import android.os.Bundle;

import com.pribevan.mars.core.MarsMain;
import com.pribevan.mars.view.ViewMgr;

/**
 * 啟動的Activity: 交給MarsMain, 再開啟webview畫面
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before DoOpenWebview, because the frame constructor and addContentView both
        // read the Activity from MarsMain.
        MarsMain.Instance().SetActivity(this);
        ViewMgr.Instance().DoOpenWebview();
    }
}
