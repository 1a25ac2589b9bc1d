package com.nornevel.meterial;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's built-in TabHost shadow (robolectric.properties), which keeps the tabs to
 * itself and adds each indicator to the TabHost instead of its TabWidget. With this one the
 * framework's own TabHost runs: the indicators sit in the tab bar and a click on one switches the
 * tab.
 */
@Implements(TabHost.class)
public class ShadowFrameworkTabHost extends ShadowViewGroup {

    /** Lets the framework's own TabSpec keep its tag, indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowFrameworkTabSpec {
    }
}
