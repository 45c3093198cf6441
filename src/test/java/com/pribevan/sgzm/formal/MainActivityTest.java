/*
 * Robolectric tests of the started app. MainActivity hands itself to MarsMain and shows the
 * webview frame. The key listener on the WebView turns a back press into a close dialog: cancel
 * keeps the frame, confirm detaches it, and a second back dismisses the dialog. The tests call the
 * listener directly through press and read the dialog from ShadowDialog. tearDown dismisses the
 * UjAlertDialog singleton, which outlives each test.
 */
package com.pribevan.sgzm.formal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pribevan.mars.core.MarsMain;
import com.pribevan.mars.core.common.utils.UjAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webview;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        webview = activity.findViewById(R.id.webview);
    }

    @After
    public void tearDown() {
        UjAlertDialog.Instance().DoDismiss();
    }

    // Robolectric's WebView has no engine to hand keys on to View.dispatchKeyEvent, so the key
    // goes to the listener the WebView carries, as View.dispatchKeyEvent would send it.
    private boolean press(int action, int keyCode) {
        // Reads the listener from View's private fields, so it must have been set with
        // setOnKeyListener; the result is whether the listener consumed the key.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webview, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(webview, keyCode, new KeyEvent(action, keyCode));
    }

    private AlertDialog pressBackForDialog() {
        // A consumed back key-down is what opens the dialog.
        assertTrue(press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startHandsTheActivityToMarsMainAndShowsTheWebviewFrame() {
        assertSame(activity, MarsMain.Instance().GetActivity());
        assertTrue(webview.isShown());
    }

    @Test
    public void backAsksToCloseWithTheAppLabelAndBothButtons() {
        // The message, the title and the button texts all come from the app's string resources, so
        // the title is the app label.
        AlertDialog dialog = pressBackForDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.closeWebview),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.UjAlertDialogConfirm), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.UjAlertDialogCancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void confirmClosesTheFrameAndCancelKeepsIt() {
        // Kept before closing, because confirming leaves this frame with no parent.
        View frame = (View) webview.getParent();
        pressBackForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(webview.isShown());

        pressBackForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // DoClose removed the frame from its parent, so none is left.
        assertNull(frame.getParent());
        assertFalse(webview.isShown());
    }

    @Test
    public void backWhileTheDialogShowsDismissesIt() {
        AlertDialog dialog = pressBackForDialog();
        assertTrue(press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        // The same dialog is still the latest, so the second back opened no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(webview.isShown());
    }

    @Test
    public void otherKeyDownsAreLeftToTheWebviewAndKeyUpsAreConsumed() {
        // Returning false hands non-back key-downs back to the WebView; every key-up is reported
        // as consumed, and none of these keys opens a dialog.
        assertFalse(press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertTrue(press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void manifestDeclaresAndUsesTheC2dMessagePermission() throws Exception {
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The app's own C2D_MESSAGE is the first permission the manifest declares, and it is also
        // among the permissions the manifest requests.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
