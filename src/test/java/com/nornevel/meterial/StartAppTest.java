/*
 * Checks the lines that StartApp.launch returns: the heading names the app and the home tab, the
 * home page shows its category and recommendation texts, and the tab bar marks the first tab as
 * selected. It uses the same screen qualifiers as StartApp, so both lay out the same screen.
 */
package com.nornevel.meterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** README's start command (StartApp) prints the main screen past the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartAppTest {

    @After
    public void tearDown() {
        // Destroys the main screen and any screens it opened.
        Screens.closeAll();
    }

    @Test
    public void theStartPrintsTheHomeTabAndTheTabBar() {
        List<String> lines = StartApp.launch();
        assertEquals("== 建材商城: main screen, tab \"home\"", lines.get(0));
        assertTrue(lines.contains("涂料"));
        assertTrue(lines.contains("产品推荐"));
        // Two spaces before each tab title, and brackets around the selected one only.
        assertTrue(lines.contains("== tabs:  [首页]  购物车  我的"));
    }
}
