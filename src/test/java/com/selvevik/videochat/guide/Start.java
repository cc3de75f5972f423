/*
 * Runs one launch with the shipped asset and prints it in phases: the info log lines and the
 * splash's banner container after the first idle, then the screen started once 3 s pass. If a
 * screen started, it builds that MainActivity from the intent and prints its native container.
 * printed carries on across the phases, so each printLogs call prints only the lines added since
 * the last call.
 */
package com.selvevik.videochat.guide;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The README's start command: runs the launch with the shipped advert.json, and prints the app's
 * log and what a user would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * This is the index into ShadowLog.getLogs() of the first line not yet printed. It only grows,
     * so no phase prints an earlier phase's lines again.
     */
    private int printed = 0;

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        printLogs();
        System.out.println("Splash banner container: " + describe(splash.findViewById(R.id.banner_container)));
        // Advancing 3 s fires the splash task and any ad it shows, so the next started activity is
        // settled by the time it is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        printLogs();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Next screen: " + (next == null ? "none" : next.getComponent().getShortClassName()));
        if (next != null) {
            // MainActivity is built from the very intent the splash fired.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(getMainLooper()).idle();
            printLogs();
            System.out.println("MainActivity native container: " + describe(main.findViewById(R.id.native_content)));
        }
    }

    /** Prints the app's Log.i lines that came since the last call. */
    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            // Only INFO lines, the level the app logs with, are printed, but the index still moves
            // past the others.
            if (logs.get(printed).type == Log.INFO) {
                System.out.println("I/" + logs.get(printed).tag + ": " + logs.get(printed).msg);
            }
        }
    }

    /** The view's class, with its text or, for a group, its children. */
    private static String describe(View view) {
        // The result nests group by group. Example: a RelativeLayout holding one filled AdView
        // prints RelativeLayout [AdView "Ad"].
        String text = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            text += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            text += " [";
            for (int i = 0; i < group.getChildCount(); i++) {
                // The separator goes before every child except the first.
                text += (i > 0 ? ", " : "") + describe(group.getChildAt(i));
            }
            text += "]";
        }
        return text;
    }
}
