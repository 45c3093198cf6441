/*
 * Provides a base for frame views that host a web view. The constructor looks up the "webview"
 * component, takes focus away from the root view and attaches a key listener to the web view. The
 * back key either dismisses an open dialog or asks for confirmation, and confirming sets
 * SendRequestGold and sends message 0 to ViewMgr. Since _webview is static, each construction
 * replaces the web view that all instances share.
 */
package com.pribevan.mars.view.frame.base;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pribevan.mars.core.common.utils.UjAlertDialog;
import com.pribevan.mars.core.common.utils.UjLog;
import com.pribevan.mars.core.common.utils.UjTools;
import com.pribevan.mars.core.view.FrameViewBase;
import com.pribevan.mars.view.ViewMgr;

public abstract class WebviewFrameViewBase extends FrameViewBase {

    public boolean SendRequestGold = false;
	String _layoutName;
	/**
	 * Any later instance overwrites this, so SetOnKeyListener acts on the most recently
	 * constructed frame's web view.
	 */
	static WebView _webview;
	
	public WebviewFrameViewBase(String layoutName) {
		super(layoutName);
		SendRequestGold = true;
		_layoutName = layoutName;
		_webview = (WebView)GetComponent("webview");
        _view.setFocusable(false);
        _view.setFocusableInTouchMode(false);		
		SetOnKeyListener(_keyListener);
	}

	@Override
	public boolean IsProtected() {
		return false;
	}

	@Override
	protected void DoHide() {
	}

	@Override
	protected void DoVisible() {
	}

	@Override
	protected void DoDestroy() {
	}

	public void SetOnKeyListener(View.OnKeyListener keyListener)
    {
        if (keyListener != null)
        {
        	// A null listener is silently ignored, and a missing web view is only logged, which
        	// leaves keys unhandled.
        	if (_webview != null) _webview.setOnKeyListener(keyListener);                
        	else UjLog.LogErr("Couldn't set key listener to a null webview");
        }
    }
	
	// Consumes every event except key-down of keys other than back
	View.OnKeyListener _keyListener = new View.OnKeyListener() {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean ret = true;
			if (event.getAction() == KeyEvent.ACTION_DOWN){
				switch (keyCode){
				case KeyEvent.KEYCODE_BACK:
					// A second back press closes the open dialog rather than stacking another.
					if (UjAlertDialog.Instance().IsShowing())
						UjAlertDialog.Instance().DoDismiss();
					else{
						UjAlertDialog.Event _event = new UjAlertDialog.Event(){
							@Override
							public void OnConfirm() {
								SendRequestGold = true;
								ViewMgr.Instance().SendMessageToViewMgr(0, null);
							}
							@Override
							public void OnCancel() {
								
							}
						};
						UjAlertDialog.Instance().Create(UjTools.GetStringResource("closeWebview"), _event);
					}
					break;
				default:
					// Returning false leaves other keys to the web view's default handling.
					ret = false;
				}
			}
			return ret;
		}};
}
