package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.about.AboutActivity;
import com.nornevel.meterial.minemoudle.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** 关于我们 and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theCopyrightAndAboutRowsOpenTheServersPages() throws Exception {
        loginDemo();
        // route opens the screen by its router name, the same way the app reaches it.
        AboutActivity about = route("AboutActivity", AboutActivity.class);
        about.findViewById(R.id.ll_copyright).performClick();
        WebViewActivity copyright = follow(about, WebViewActivity.class);
        assertEquals("版权信息", copyright.getIntent().getStringExtra("title"));
        assertPage(copyright, "http://127.0.0.1:18080/Mobile/Index/copyright.html", "版权声明");

        // The about screen is still open under the first page, so its second row can be tapped and
        // the next started page followed.
        about.findViewById(R.id.ll_xincaiyi).performClick();
        WebViewActivity page = follow(about, WebViewActivity.class);
        assertEquals("关于我们", page.getIntent().getStringExtra("title"));
        assertPage(page, "http://127.0.0.1:18080/Mobile/Index/about.html", "关于我们");
    }

    /**
     * The shadow WebView does not render, so the loaded URL is compared first. The page is then
     * read directly: the "\\A" delimiter makes Scanner return the whole stream as one token, and
     * try-with-resources closes both the scanner and the stream.
     */
    private static void assertPage(WebViewActivity screen, String url, String title) throws Exception {
        WebView web = (WebView) screen.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            assertTrue(s.useDelimiter("\\A").next().contains(title));
        }
    }
}
