/*
 * Singleton that owns the single webview frame. DoOpenWebview creates the frame and lays it over
 * the Activity's content. Message 0 closes the frame and drops the reference.
 */
package com.pribevan.mars.view;

import android.view.ViewGroup;

import com.pribevan.mars.core.MarsMain;
import com.pribevan.mars.core.view.FrameViewBase;
import com.pribevan.mars.view.frame.WebviewFrameView;

/**
 * 管理畫面的開啟與關閉
 */
public class ViewMgr {

    private static ViewMgr _instance = null;
    private FrameViewBase _webviewFrame = null;

    /**
     * 第一次呼叫時建立, 之後回傳同一個物件
     */
    public static ViewMgr Instance(){
        if (_instance == null) {
            _instance = new ViewMgr();
        }
        return _instance;
    }

    /**
     * 開啟webview畫面, 放到Activity上
     */
    public void DoOpenWebview()
    {
        _webviewFrame = new WebviewFrameView();
        // addContentView places the frame on top of what the Activity already shows, at full width
        // and height.
        MarsMain.Instance().GetActivity().addContentView(_webviewFrame.GetView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 傳訊息給ViewMgr
     * @param msg 0: 關閉webview畫面
     * @param obj 附帶資料
     */
    public void SendMessageToViewMgr(int msg, Object obj)
    {
        // Other message values are ignored, and a second 0 does nothing because the reference has
        // been cleared.
        if (msg == 0 && _webviewFrame != null) {
            _webviewFrame.DoClose();
            _webviewFrame = null;
        }
    }
}
