/*
 * Drives the city choice from the home tab through three visits that share one start intent: a hot
 * city and then a district, then province, city and district from the columns, and finally a pick
 * from the history. Each pick finishes the screen, stores the city through SettingPrefUtil and
 * shows the district on the home tab, which the test reads back. The columns are TagFlowLayouts
 * reached through getTagFlowLayout with 1 to 3; the hot list fills only after the server answers,
 * hence the wait.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Checkable;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.homemodule.ui.AddressSelect.CitySelectActivity;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ShopServer;

/**
 * The city choice as the home tab opens it when nothing locates the device and no city was
 * chosen: hot cities, the province, city and district columns, and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aChosenDistrictIsStoredAndShownOnTheHomeTab() {
        ShopServer.startOnce();
        Context app = RuntimeEnvironment.getApplication();
        // HomeTesting opens the home tab, which with no location shows the toast and starts the
        // city choice.
        HomeFragment tab = HomeTesting.homeTab();
        assertEquals("定位失败，请选择您所在的城市", ShadowToast.getTextOfLatestToast());
        // The same intent opens the choice on each of the three visits.
        Intent intent = started(tab.getActivity(), CitySelectActivity.class);

        CitySelectActivity choice = open(CitySelectActivity.class, intent);
        assertEquals("当前未选择城市", title(choice));
        // History's first tag is the relocate entry; chosen cities follow it.
        assertEquals("重新定位", tagText((TagFlowLayout) choice.findViewById(R.id.id_flowlayoutHistor), 0));
        TagFlowLayout hot = (TagFlowLayout) choice.findViewById(R.id.id_flowlayout);
        // The hot cities come from the server, so their eight tags appear only later.
        Await.until(() -> hot.getChildCount() == 8);
        assertEquals(7, choice.getTagFlowLayout(1).getChildCount());
        // 深圳市: its province and it are picked, its districts listed
        hot.getChildAt(3).performClick();
        // Picking the hot city checks its entries in the first two columns and fills the third
        // with its districts.
        assertTrue(((Checkable) choice.getTagFlowLayout(1).getChildAt(2)).isChecked());
        assertTrue(((Checkable) choice.getTagFlowLayout(2).getChildAt(1)).isChecked());
        assertEquals("南山区", tagText(choice.getTagFlowLayout(3), 2));
        choice.getTagFlowLayout(3).getChildAt(2).performClick();
        // Choosing a district finishes the screen and stores its city.
        assertTrue(choice.isFinishing());
        assertEquals("深圳市", SettingPrefUtil.getCurrentPosition(app));
        assertEquals("南山区", position(tab));

        // 北京市 / 北京市 / 朝阳区 through the columns
        choice = open(CitySelectActivity.class, intent);
        assertEquals("当前城市-南山区", title(choice));
        choice.getTagFlowLayout(1).getChildAt(0).performClick();
        choice.getTagFlowLayout(2).getChildAt(0).performClick();
        choice.getTagFlowLayout(3).getChildAt(2).performClick();
        assertEquals("朝阳区", position(tab));
        // History keeps city_district pairs, newest first.
        assertEquals(Arrays.asList("北京市_朝阳区", "深圳市_南山区"), SettingPrefUtil.getSelectCityData(app));

        // the history offers the one before
        choice = open(CitySelectActivity.class, intent);
        TagFlowLayout history = (TagFlowLayout) choice.findViewById(R.id.id_flowlayoutHistor);
        // Index 0 is the relocate tag, so the earlier choice sits at 1.
        assertEquals("南山区", tagText(history, 1));
        history.getChildAt(1).performClick();
        assertEquals("南山区", position(tab));
        assertEquals("深圳市", SettingPrefUtil.getCurrentPosition(app));
    }

    private static String title(CitySelectActivity choice) {
        return ((TextView) choice.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String position(HomeFragment tab) {
        return ((TextView) tab.getView().findViewById(R.id.tv_position)).getText().toString();
    }

    /**
     * History tags and column tags use different layouts, with the text in tv_tag in one and in
     * tv_text in the other.
     */
    private static String tagText(TagFlowLayout tags, int position) {
        TextView text = (TextView) tags.getChildAt(position).findViewById(R.id.tv_tag);
        if (text == null) {
            text = (TextView) tags.getChildAt(position).findViewById(R.id.tv_text);
        }
        return text.getText().toString();
    }
}
