/*
 * Robolectric tests of the UjAlertDialog singleton, driven through real button clicks. Each test
 * starts MainActivity so that MarsMain holds an Activity, records callbacks in calls, and reads
 * the shown dialog from ShadowDialog. On the default SDK the dialog is the support-library
 * AlertDialog. With SDK_INT forced to KITKAT it must be the framework one, which the casts check.
 * The dialog and SDK_INT are static, so tearDown dismisses the dialog and restores SDK_INT to keep
 * tests from affecting each other.
 */
package com.pribevan.mars.core.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.pribevan.sgzm.formal.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UjAlertDialogTest {

    /**
     * Holds callback names in order, so a test can assert that exactly one callback fired.
     */
    private final List<String> calls = new ArrayList<>();
    private final UjAlertDialog.Event event = new UjAlertDialog.Event() {
        @Override
        public void OnConfirm() {
            calls.add("confirm");
        }

        @Override
        public void OnCancel() {
            calls.add("cancel");
        }
    };
    /**
     * Captured before any test changes it, so tearDown can put it back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() {
        // Creating a dialog needs an Activity in MarsMain.
        Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        UjAlertDialog.Instance().DoDismiss();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void confirmOnlyShowsOneButtonAndCallsOnConfirm() {
        UjAlertDialog.Instance().Create("msg", event, UjAlertDialog.Type.ConfirmOnly);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(UjAlertDialog.Instance().IsShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button clicks are delivered through a handler on the main looper; idling the looper runs
        // the callback and the dismissal before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("confirm"), calls);
        assertFalse(UjAlertDialog.Instance().IsShowing());
    }

    @Test
    public void belowApi21TheFrameworkDialogIsUsedTheSameWay() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        UjAlertDialog.Instance().Create("msg", event);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(UjAlertDialog.Instance().IsShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel"), calls);
        assertFalse(UjAlertDialog.Instance().IsShowing());

        UjAlertDialog.Instance().Create("msg", event, UjAlertDialog.Type.ConfirmOnly);
        assertTrue(UjAlertDialog.Instance().IsShowing());
        UjAlertDialog.Instance().DoDismiss();
        assertFalse(UjAlertDialog.Instance().IsShowing());
    }
}
