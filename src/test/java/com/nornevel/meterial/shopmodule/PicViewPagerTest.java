/*
 * Builds the picture viewer directly with three picture URLs and mCur 1, then finds its pager and
 * dot row by their place in the layout. It checks that the viewer opens on the chosen picture with
 * its dot marked, that the marked dot follows a page change, and that tapping the shown picture
 * finishes the screen.
 */
package com.nornevel.meterial.shopmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nornevel.meterial.shopmodule.widget.PicViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PicViewPagerTest {

    @Test
    public void picturesOpenAtTheChosenOneSwipeWithTheirDotAndATapCloses() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/Public/img/c1.png",
                "http://127.0.0.1:18080/Public/img/c2.png", "http://127.0.0.1:18080/Public/img/c3.png"));
        PicViewPagerActivity pictureScreen = Robolectric.buildActivity(PicViewPagerActivity.class,
                new Intent().putExtra("mCur", 1).putStringArrayListExtra("list", pictures)).setup().get();
        // The root's child 0 is the pager; child 1 is a LinearLayout whose first child holds one
        // dot per picture.
        ViewGroup root = (ViewGroup) ((ViewGroup) pictureScreen.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        ViewGroup dots = (ViewGroup) ((LinearLayout) root.getChildAt(1)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        assertMarked(dots, 1);

        pager.setCurrentItem(2);
        // Running the main looper lets the page-change listener move the mark to the new dot.
        shadowOf(Looper.getMainLooper()).idle();
        assertMarked(dots, 2);

        // The pager keeps neighbouring pages as children. The shown page is the one whose left
        // edge equals the scroll offset; child 0 is only a fallback.
        View shown = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        shown.performClick();
        assertTrue(pictureScreen.isFinishing());
    }

    /**
     * Each dot's background must be circleblue at the marked index and circlegray elsewhere. For
     * example, with marked 2 of 3 the dots read gray, gray, blue.
     */
    private static void assertMarked(ViewGroup dots, int marked) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int art = shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
            assertEquals(i == marked ? R.mipmap.circleblue : R.mipmap.circlegray, art);
        }
    }
}
