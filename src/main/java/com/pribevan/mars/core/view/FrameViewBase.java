/*
 * Base for screens built from a layout named at construction. The constructor inflates that layout
 * with MarsMain's Activity. Subclasses look up children by id name. DoClose detaches the root,
 * then hands over to the subclass's DoDestroy.
 */
package com.pribevan.mars.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.mars.core.MarsMain;

/**
 * 畫面的基底: 依layout名稱建立view
 */
public abstract class FrameViewBase {

    protected View _view;

    /**
     * @param layoutName layout資源名稱
     */
    public FrameViewBase(String layoutName) {
        Context context = MarsMain.Instance().GetActivity();
        int layoutId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        // No parent is passed, so the root's XML layout params are dropped; whoever attaches the
        // view supplies them, as ViewMgr does with MATCH_PARENT.
        _view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 依id名稱取得layout中的元件
     * @param name id名稱
     */
    public View GetComponent(String name) {
        Context context = _view.getContext();
        return _view.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    /**
     * 取得畫面的根view
     */
    public View GetView() {
        return _view;
    }

    /**
     * 關閉: view離開畫面, 再執行DoDestroy
     */
    public void DoClose() {
        // Only an attached view is removed, so closing a view that was never added still reaches
        // DoDestroy.
        if (_view.getParent() != null) {
            ((ViewGroup) _view.getParent()).removeView(_view);
        }
        DoDestroy();
    }

    public abstract boolean IsProtected();

    protected abstract void DoHide();

    protected abstract void DoVisible();

    protected abstract void DoDestroy();
}
