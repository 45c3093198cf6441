/*
 * Launches MainActivity and prints its content tree depth-first, indenting two spaces per level;
 * it asserts nothing.
 */
package com.pribevan.sgzm.formal;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, and prints the views it shows, one line each.
 * Not a test: the test command leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // android.R.id.content is the frame that holds everything the Activity added as content,
        // including the webview frame.
        Print(activity.findViewById(android.R.id.content), "");
    }

    private static void Print(View view, String indent) {
        // Only views that have an id show one, printed as its resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " id/" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getName() + id);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
