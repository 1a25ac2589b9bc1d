/*
 * Drives the product comments screen opened with an id extra. It checks the three kind tabs with
 * their counts and filtering by tapping a kind. For a product whose single comment has two
 * pictures, a tap on the second picture must open PicViewPagerActivity with a one-URL list. A
 * first page lost offline is fetched again from the retry row. Each test logs in the demo user
 * first, and closeAll destroys every screen it opened.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.offline;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.retryOnline;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.daltafen.universal.UniversalAdapter;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.procomment.ProCommentActivity;
import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.shopmodule.widget.PicViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductCommentsTest {

    @Before
    public void setUp() {
        loginDemo();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void commentsByKindWithTheirCountsAndPictures() {
        // Product id 1 gives two comments, whose tabs count one 好评 and one 中评.
        Intent intent = new Intent().putExtra("id", 1);
        ProCommentActivity activity = open(ProCommentActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recy_evaluatelist);
        // The data list is fetched once and polled, so each kind change has to refill this same
        // list object.
        List<ProCommentBean.CommentListBean> rows = ((UniversalAdapter) list.getAdapter()).getDatas("key");
        Await.until(() -> rows.size() == 2);
        // Each kind's label carries its count in parentheses; 差评 still shows, as (0).
        assertEquals("好评(1)", text(activity, R.id.tv_good_comment));
        assertEquals("中评(1)", text(activity, R.id.tv_normal_comment));
        assertEquals("差评(0)", text(activity, R.id.tv_bad_comment));

        // Tapping a kind leaves only that kind's comments in the list and marks its tab selected.
        activity.findViewById(R.id.tv_normal_comment).performClick();
        Await.until(() -> rows.size() == 1);
        assertEquals("中评", rows.get(0).getPl());
        assertEquals(true, activity.findViewById(R.id.tv_normal_comment).isSelected());

        activity.findViewById(R.id.tv_bad_comment).performClick();
        // 差评 has no comments, so the list must empty rather than keep the 中评 row.
        Await.until(() -> rows.isEmpty());

        // Product id 4 opens as a second screen while the first stays open; its one comment has
        // the picture list.
        ProCommentActivity tiles = open(ProCommentActivity.class, new Intent().putExtra("id", 4));
        RecyclerView tileList = tiles.findViewById(R.id.recy_evaluatelist);
        List<?> tileRows = ((UniversalAdapter) tileList.getAdapter()).getDatas("key");
        // The nested picture list exists only once row 0 is bound, so the wait checks the data,
        // the holder and the view together.
        Await.until(() -> tileRows.size() == 1 && tileList.findViewHolderForAdapterPosition(0) != null
                && tileList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_piclist) != null);
        RecyclerView pictures = tileList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_piclist);
        assertEquals(2, pictures.getAdapter().getItemCount());
        Await.until(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_pic).performClick();
        // The viewer intent is read from the shadow application's record of started activities,
        // not from the comments screen.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The list extra holds a single URL, although the comment's picture list counts two items.
        assertEquals(Arrays.asList("http://127.0.0.1:18080/Public/img/c2.png"), viewer.getStringArrayListExtra("list"));
    }

    @Test
    public void aFirstPageLostOfflineIsFetchedFromTheRetryRow() {
        // Offline before opening, so the first page fails and the last row becomes the retry row
        // that retryOnline waits for.
        offline();
        ProCommentActivity activity = open(ProCommentActivity.class, new Intent().putExtra("id", 1));
        RecyclerView list = activity.findViewById(R.id.recy_evaluatelist);
        retryOnline(list);
        // After the retry, the full first page of two comments is there.
        Await.until(() -> ((UniversalAdapter) list.getAdapter()).getDatas("key").size() == 2);
    }
}
