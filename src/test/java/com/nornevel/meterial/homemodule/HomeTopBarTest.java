/*
 * Drives the home tab's top bar. The district from the preferences shows as the position, and the
 * search button opens the search screen. The message button opens the login screen while no one is
 * logged in, and the conversation screen once someone is. A MessageEvent shows the unread badge,
 * opening the conversation hides it, and the position button opens the city selector. The steps
 * share one hosted tab, so the login must come after the logged-out message check.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ui.ConversationActivity;
import com.nornevel.meterial.homemodule.ui.AddressSelect.CitySelectActivity;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.homemodule.ui.homeseach.HomeSearchActivity;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.publiclibrary.bean.event.MessageEvent;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The home tab's search, message and position buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTopBarTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void searchMessagesAndPositionOpenTheirScreens() {
        ShopServer.startOnce();
        Context app = RuntimeEnvironment.getApplication();
        SettingPrefUtil.setCurrentPosition(app, "深圳市");
        SettingPrefUtil.setCurrentPosareaPosition(app, "南山区");
        HomeFragment tab = HomeTesting.homeTab();
        View root = tab.getView();
        // The position label shows the district, 南山区, not the city.
        assertEquals("南山区", ((TextView) root.findViewById(R.id.tv_position)).getText().toString());

        root.findViewById(R.id.iv_search).performClick();
        idle();
        started(tab.getActivity(), HomeSearchActivity.class);

        // No account is logged in yet, so the message button leads to login.
        root.findViewById(R.id.rl_message).performClick();
        idle();
        started(tab.getActivity(), LoginActivity.class);

        HomeTesting.logIn();
        // EventBus 2 delivers on the posting thread by default, so the badge is visible straight
        // after post returns, without idling.
        EventBus.getDefault().post(new MessageEvent(true));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_paynum).getVisibility());
        root.findViewById(R.id.rl_message).performClick();
        idle();
        started(tab.getActivity(), ConversationActivity.class);
        // Opening the conversation clears the badge.
        assertEquals(View.GONE, root.findViewById(R.id.tv_paynum).getVisibility());

        root.findViewById(R.id.ll_position).performClick();
        idle();
        started(tab.getActivity(), CitySelectActivity.class);
    }
}
