/*
 * Shows one app-wide confirmation dialog, with a confirm button and optionally a cancel button,
 * and reports the choice through an Event callback. Create builds the dialog on the activity's UI
 * thread and keeps it in one of two fields: the support-library builder is used on Lollipop and
 * later, the framework builder before that. IsShowing and DoDismiss test the same SDK condition,
 * so they read the field that Create wrote on that device. Each Create replaces the stored
 * reference, so those two methods only reach the most recently built dialog.
 */
package com.pribevan.mars.core.common.utils;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.pribevan.mars.core.MarsMain;

public class UjAlertDialog {

    /**
     * Created lazily by Instance; every caller shares this object and therefore the two dialog
     * fields below.
     */
    private static UjAlertDialog _instance = null;
    private android.support.v7.app.AlertDialog alertDialogV7 = null;//ver.21
    private android.app.AlertDialog alertDialog = null;//ver.21 以下

    //Type
    public enum Type
    {
        ConfirmOnly,
        ConfirmWithCancel
    }

    /**
     * Returns the shared instance, building it on the first call.
     */
    public static UjAlertDialog Instance(){
        if (_instance == null) {
            _instance = new UjAlertDialog();
        }
        return _instance;
    }

    /**
     * 建立預設placed confirm與cancel
     */
    public void Create(final String msg, final Event _event)
    {
       // Defaults to two buttons, so _event must handle both OnConfirm and OnCancel.
       Create(msg, _event, Type.ConfirmWithCancel);
    }

    /**
     * 建立
     * @param msg 文字內容
     * @param _event 確認或取消後執行的事件
     * @param type 類型
     */
    public void Create(final String msg, final Event _event, final Type type)
    {
        // The style is read on the calling thread, before the work is handed to the UI thread.
        final int dialogStyle = UjTools.GetAlertDialogStyle();
        // runOnUiThread runs the block at once when called on the UI thread and queues it
        // otherwise. After a call from another thread, IsShowing can still report the previous
        // dialog until the block has run.
        MarsMain.Instance().GetActivity().runOnUiThread(new Runnable() {
            public void run() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MarsMain.Instance().GetActivity(), dialogStyle);
                    // If type is null, neither branch matches and the dialog gets no message and
                    // no buttons.
                    if (type == Type.ConfirmOnly) {
                        builder.setMessage(msg).setPositiveButton(UjTools.GetStringResource("UjAlertDialogConfirm"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnConfirm();
                            }
                        });
                    } else if (type == Type.ConfirmWithCancel) {
                        builder.setMessage(msg).setPositiveButton(UjTools.GetStringResource("UjAlertDialogConfirm"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnConfirm();
                            }
                        }).setNegativeButton(UjTools.GetStringResource("UjAlertDialogCancel"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnCancel();
                            }
                        });
                    }
                    // Dismissing with the back key closes the dialog without calling OnConfirm or
                    // OnCancel, because no cancel listener is set.
                    builder.setCancelable(true);
                    try {
                        // The title is set before the icon lookup. When the package is not found,
                        // the dialog keeps its title, has no icon and is still created and shown.
                        builder.setTitle(UjTools.GetApplicationName(MarsMain.Instance().GetContext()));
                        builder.setIcon(MarsMain.Instance().GetContext().getPackageManager().getApplicationIcon(MarsMain.Instance().GetContext().getPackageName()));
                        // Logs the default activity icon, not the application icon set on the line
                        // above.
                        UjLog.LogInfo(MarsMain.Instance().GetContext().getPackageName() + " icon: " + MarsMain.Instance().GetContext().getPackageManager().getDefaultActivityIcon().getCurrent().toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Overwrites any earlier reference without dismissing that earlier dialog.
                    alertDialogV7 = builder.create();
                    alertDialogV7.show();
                } else {
                    // Built the same way as the Lollipop branch, but with the framework builder
                    // and stored in alertDialog.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MarsMain.Instance().GetActivity(), dialogStyle);
                    if (type == Type.ConfirmOnly) {
                        builder.setMessage(msg).setPositiveButton(UjTools.GetStringResource("UjAlertDialogConfirm"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnConfirm();
                            }
                        });
                    } else if (type == Type.ConfirmWithCancel) {
                        builder.setMessage(msg).setPositiveButton(UjTools.GetStringResource("UjAlertDialogConfirm"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnConfirm();
                            }
                        }).setNegativeButton(UjTools.GetStringResource("UjAlertDialogCancel"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                _event.OnCancel();
                            }
                        });
                    }
                    builder.setCancelable(true);
                    try {
                        builder.setTitle(UjTools.GetApplicationName(MarsMain.Instance().GetContext()));
                        builder.setIcon(MarsMain.Instance().GetContext().getPackageManager().getApplicationIcon(MarsMain.Instance().GetContext().getPackageName()));
                        UjLog.LogInfo(MarsMain.Instance().GetContext().getPackageName() + " icon: " + MarsMain.Instance().GetContext().getPackageManager().getDefaultActivityIcon().getCurrent().toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * AlertDialog是否顯示中
     * @return
     */
    public boolean IsShowing()
    {
        boolean is_show = false;
        // Returns false while no dialog has been created for this SDK branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (alertDialogV7 != null)
            {
                is_show = alertDialogV7.isShowing();
            }
        } else {
            if (alertDialog != null)
            {
                is_show = alertDialog.isShowing();
            }
        }
        return is_show;
    }

    /**
     * 強制關閉AlertDialog
     */
    public void DoDismiss()
    {
        // Does nothing before the first Create. Dismissing does not go through the button
        // listeners, so no Event callback fires.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (alertDialogV7 != null)
            {
                alertDialogV7.dismiss();
            }
        } else {
            if (alertDialog != null)
            {
                alertDialog.dismiss();
            }
        }
    }

    //Event
    public interface Event
    {
        void OnConfirm();
        void OnCancel();
    }

}
