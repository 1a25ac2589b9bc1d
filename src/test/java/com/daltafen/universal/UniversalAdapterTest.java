/*
 * Checks a RecyclerView adapter that joins several keyed lists under an optional header and above
 * a load-more footer, running it in a live Robolectric activity. TextProvider inflates a one-line
 * row and TextHolder writes the item and its adapter position into it, so an assertion such as
 * "h1@2" pins both which item lands in a row and where it lands. textAt and scrollToEnd drain the
 * main looper after every change, because the list lays out and binds its rows there. loads counts
 * the load-more callbacks that the second test expects at each step.
 */
package com.daltafen.universal;

import static com.nornevel.meterial.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniversalAdapterTest {

    static class TextHolder extends UniversalViewHolder<Object> {
        TextView text;

        TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void refreshUi(Object data) {
            // mPosition is the position the holder was bound at, header included: with the header
            // on, the first "hot" item shows "h0@1".
            text.setText(data + "@" + mPosition);
        }
    }

    static class TextProvider extends UniversalProvider<Object> {
        TextProvider(Activity activity) {
            // Every row uses the platform's one-line list item, whose TextView is
            // android.R.id.text1, the view initView looks up.
            super(activity, android.R.layout.simple_list_item_1);
        }

        @Override
        public UniversalViewHolder<Object> realNewInstance(View realItemView) {
            return new TextHolder(realItemView);
        }
    }

    private Activity activity;
    private RecyclerView list;
    /**
     * Counts onLoadMore calls; JUnit makes a new instance for each test, so each test starts at
     * zero.
     */
    private int loads;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the list below is
        // attached to a running screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows and
        // findViewHolderForAdapterPosition answers null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /** Rows and the footer are each a single TextView. */
    private String textAt(int position) {
        // Rows are bound in the layout pass that an adapter change posts; without draining the
        // looper first the holder can be missing and the line below fails with a
        // NullPointerException.
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private void scrollToEnd() {
        // 100000 pixels is more than the rows of these tests take, so the list stops at its last
        // row and brings the footer into view.
        list.scrollBy(0, 100000);
        idle();
    }

    @Test
    public void sectionsFollowTheHeaderInRegistrationOrder() {
        UniversalAdapter adapter = new UniversalAdapter();
        List<String> hot = new ArrayList<>(Arrays.asList("h0", "h1"));
        adapter.registerHolder("hot", hot, new TextProvider(activity));
        adapter.registerHolder("recom", new ArrayList<>(Arrays.asList("r0")), new TextProvider(activity));
        // The header takes position 0 and pushes every section down by one.
        adapter.setHeaderEnable(true);
        adapter.addHeaderViewHolder(new TextHolder(View.inflate(activity, android.R.layout.simple_list_item_1, null)));
        adapter.setHeaderData("top");
        // With auto load-more off no footer row is added, so the count is exactly header plus
        // items: 1 + 2 + 1 = 4.
        adapter.setAutoLoadMoreEnable(false);
        list.setAdapter(adapter);

        assertEquals(4, adapter.getItemCount());
        assertEquals("top@0", textAt(0));
        assertEquals("h0@1", textAt(1));
        assertEquals("h1@2", textAt(2));
        assertEquals("r0@3", textAt(3));

        // the registered list itself is kept: what the caller adds shows after a notify
        assertSame(hot, adapter.getDatas("hot"));
        hot.add("h2");
        // setData replaces the "recom" items, and addDatas with null leaves them as they are.
        adapter.setData("recom", Arrays.asList("x0", "x1"));
        adapter.addDatas("recom", null);
        // An unregistered key is ignored by both setData and addDatas and registers nothing, so
        // getDatas keeps answering null.
        adapter.setData("missing", Arrays.asList("y"));
        adapter.addDatas("missing", Arrays.asList("y"));
        assertNull(adapter.getDatas("missing"));
        adapter.notifyDataSetChanged();
        // 1 header + 3 hot (h2 added straight to the caller's list) + 2 recom = 6; h2 takes
        // position 3 and moves x0 and x1 to 4 and 5.
        assertEquals(6, adapter.getItemCount());
        assertEquals("h2@3", textAt(3));
        assertEquals("x1@5", textAt(5));

        // Without the header every section moves up by one, so the first hot item binds at 0.
        adapter.setHeaderEnable(false);
        adapter.notifyDataSetChanged();
        assertEquals("h0@0", textAt(0));
    }

    @Test
    public void scrollingToTheEndLoadsMoreUntilThereIsNoMore() {
        UniversalAdapter adapter = new UniversalAdapter();
        final List<String> items = new ArrayList<>();
        // The adapter keeps this very list, so items added to it below show without addDatas.
        adapter.registerHolder("key", items, new TextProvider(activity));
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Auto load-more is left as the adapter sets it, which adds a footer after the last item.
        list.setAdapter(adapter);
        idle();
        // an empty first page does not ask for more by itself: the screen asks for page 0
        assertEquals(0, loads);
        // With no items the footer is the only row, at position 0, and shows the loading text.
        assertEquals(activity.getString(R.string.universal_loading), textAt(0));

        for (int i = 0; i < 30; i++) {
            items.add("i" + i);
        }
        // Reports the page done with more to come; no load is asked for until the footer is
        // scrolled into view.
        adapter.notifyMoreFinish(true);
        idle();
        assertEquals(0, loads);
        scrollToEnd();
        // Reaching the footer at position 30 asks for the next page once.
        assertEquals(1, loads);
        // Scrolling back and down again rebinds the footer while that load is still pending.
        list.scrollBy(0, -500);
        scrollToEnd();
        assertEquals("a load under way is not asked for twice", 1, loads);

        // A failed load turns the footer into the failure text, and scrolling to it no longer asks
        // for more.
        adapter.setLoadMoreFailed();
        assertEquals(activity.getString(R.string.universal_load_failed), textAt(30));
        list.scrollBy(0, -500);
        scrollToEnd();
        assertEquals("after a failure only the retry footer loads", 1, loads);
        // Only a tap on the failed footer retries: it asks once more and shows the loading text
        // again.
        list.findViewHolderForAdapterPosition(30).itemView.performClick();
        assertEquals(2, loads);
        assertEquals(activity.getString(R.string.universal_loading), textAt(30));

        // 30 + 2 items and the footer give 33; notifyMoreFinish(true) ends the retry, so the next
        // scroll to the end asks again, the third call.
        adapter.addDatas("key", Arrays.asList("i30", "i31"));
        adapter.notifyMoreFinish(true);
        assertEquals(33, adapter.getItemCount());
        scrollToEnd();
        assertEquals(3, loads);

        // notifyMoreFinish(false) marks the last page: the footer goes, leaving the 32 items, and
        // no scroll asks for more.
        adapter.notifyMoreFinish(false);
        assertEquals(32, adapter.getItemCount());
        list.scrollBy(0, -500);
        scrollToEnd();
        assertEquals(3, loads);
        // The last item is now the last row, with no footer below it.
        assertEquals("i31@31", textAt(31));
    }
}
