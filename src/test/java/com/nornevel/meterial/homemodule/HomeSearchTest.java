/*
 * Opens the search screen four times in a row, each time fresh, and follows the history that
 * SettingPrefUtil keeps across the openings. The first pass waits for the six hot words from
 * ShopServer and searches a typed word with the keyboard's search action. The second taps a hot
 * word. The third taps an older history row, which moves that word to the front. The fourth
 * deletes one row and then all of them. Every pass checks the keyword handed to ShopListActivity,
 * or the stored history, so the steps must stay in this order.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.started;
import static com.nornevel.meterial.homemodule.HomeTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.homemodule.ui.homeseach.HomeSearchActivity;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import server.ShopServer;

/** The search screen, as the home tab's search button opens it, several times over. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void hotWordsAndTypedWordsSearchAndTheHistoryKeepsThem() {
        // The hot words come from this server, so it must be running before the screen loads them.
        ShopServer.startOnce();

        HomeSearchActivity search = open();
        hotWords(search);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("瓷砖");
        // Acts as the keyboard's search key: the typed word goes to the shop list as its "keyWord"
        // extra, and the search screen finishes.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("瓷砖", started(search, ShopListActivity.class).getStringExtra("keyWord"));
        assertTrue(search.isFinishing());

        search = open();
        // The first of the six hot words is 乳胶漆; searching it puts it before 瓷砖 in the history,
        // newest first.
        hotWords(search).getChildAt(0).performClick();
        assertEquals("乳胶漆", started(search, ShopListActivity.class).getStringExtra("keyWord"));
        assertEquals(Arrays.asList("乳胶漆", "瓷砖"), history());

        search = open();
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.search_results_list);
        // Row 1 is the older word, 瓷砖. Searching it again moves it to the front rather than adding
        // a second copy, so the history stays at two words.
        row(rows, 1).findViewById(R.id.tv_tag).performClick();
        assertEquals("瓷砖", started(search, ShopListActivity.class).getStringExtra("keyWord"));
        assertEquals(Arrays.asList("瓷砖", "乳胶漆"), history());

        search = open();
        rows = (RecyclerView) search.findViewById(R.id.search_results_list);
        // Deleting row 1 (乳胶漆) shortens both the stored history and the list; delete-all then
        // empties both.
        row(rows, 1).findViewById(R.id.delect).performClick();
        assertEquals(Arrays.asList("瓷砖"), history());
        assertEquals(1, rows.getAdapter().getItemCount());
        search.findViewById(R.id.img_delectAll).performClick();
        assertEquals(0, history().size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Closes the previous pass's screens first, so each pass works on a new screen that reads the
     * history again.
     */
    private static HomeSearchActivity open() {
        closeAll();
        return Screens.open(HomeSearchActivity.class, null);
    }

    /** The server's hot words, once they have come. */
    private static TagFlowLayout hotWords(HomeSearchActivity search) {
        TagFlowLayout hot = (TagFlowLayout) search.findViewById(R.id.id_flowlayout);
        // Six is the number of hot words the server returns; the tags arrive after the request
        // completes, so the helper polls for them.
        Await.until(() -> hot.getChildCount() == 6);
        return hot;
    }

    private static List<String> history() {
        return SettingPrefUtil.getSearchlist(RuntimeEnvironment.getApplication());
    }
}
