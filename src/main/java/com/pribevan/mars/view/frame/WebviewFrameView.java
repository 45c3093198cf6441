/*
 * Concrete frame that only fixes the layout name; all behaviour comes from WebviewFrameViewBase.
 */
package com.pribevan.mars.view.frame;

import com.pribevan.mars.view.frame.base.WebviewFrameViewBase;

/**
 * 顯示webview的畫面, layout為webview_frame
 */
public class WebviewFrameView extends WebviewFrameViewBase {

    public WebviewFrameView() {
        super("webview_frame");
    }
}
