/*
 * Starts the app through Launcher, gets past the splash and turns the main screen into text lines.
 * The lines are a heading with the app name and current tab tag, every visible non-empty TextView
 * under content_view, the tab bar with the selected tab in brackets, the latest toast if there is
 * one, and each screen the main one started. start prints these lines, and StartAppTest checks the
 * same list.
 */
package com.nornevel.meterial;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.meterial.ui.main.Launcher;
import com.nornevel.meterial.ui.main.MainRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start here (README): starts the stand-in shop server, then the app in Robolectric from
 * its launcher activity, waits out the splash and the home data, and prints what the main screen
 * shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() {
        for (String line : launch()) {
            System.out.println(line);
        }
    }

    /** Starts the server and the app as the launcher does; answers the lines describing the main screen. */
    public static List<String> launch() {
        MainRootActivity main = Launcher.start().get();
        Launcher.pastSplash(main);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Drains what the move to the main screen posted before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> lines = new ArrayList<>();
        lines.add("== " + main.getString(R.string.app_name) + ": main screen, tab \"" + tabs.getCurrentTabTag() + "\"");
        texts(main.findViewById(R.id.content_view), lines);
        StringBuilder bar = new StringBuilder("== tabs:");
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            TextView title = (TextView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.indicator_text);
            // The selected tab is known only by its indicator colour: the one drawn in white gets
            // brackets, as in "  [首页]".
            boolean selected = title.getCurrentTextColor() == main.getResources().getColor(R.color.white);
            bar.append(selected ? "  [" + title.getText() + "]" : "  " + title.getText());
        }
        lines.add(bar.toString());
        // The latest toast of the sandbox, if any, is reported.
        if (ShadowToast.getLatestToast() != null) {
            lines.add("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        // Takes the started intents one by one; each is a screen opened above the main one.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            lines.add("== opened on top: " + next.getComponent().getShortClassName());
        }
        return lines;
    }

    private static void texts(View v, List<String> into) {
        // A view that is not visible hides its whole subtree, so the walk stops here.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, parents before children, so the lines follow the order of the views.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
