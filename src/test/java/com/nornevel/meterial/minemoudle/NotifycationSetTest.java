/*
 * Exercises the notification settings screen, whose three switches control receiving, sound and
 * vibration and are tied to the chat model and to JPush. Turning receive off stops push and
 * disables the other two switches. Routing to the screen again shows the saved state. Turning
 * receive back on restarts push and re-enables ring, which keeps the off value set earlier in the
 * test.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.route;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.elbevex.daltafen.chatlibrary.ChatModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.notifycationset.NotifycationSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** 通知: the three switches and push. */
@RunWith(RobolectricTestRunner.class)
public class NotifycationSetTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theSwitchesKeepTheChatSettingsAndNotificationsOffStopPush() {
        loginDemo();
        // The model is fetched once, and that same instance is checked after each toggle, so the
        // switches must write into it.
        ChatModel model = ChatHelper.getInstance().getModel();
        NotifycationSetActivity screen = route("NotifycationSetActivity", NotifycationSetActivity.class);
        SwitchButton receive = (SwitchButton) screen.findViewById(R.id.sw_receive);
        SwitchButton ring = (SwitchButton) screen.findViewById(R.id.sw_ring);
        SwitchButton shake = (SwitchButton) screen.findViewById(R.id.sw_shake);
        // With a fresh login, all three switches start checked.
        assertTrue(receive.isChecked() && ring.isChecked() && shake.isChecked());

        // setChecked fires the switch's change listener, the same as a user toggle would.
        ring.setChecked(false);
        assertFalse(model.getSettingMsgSound());
        receive.setChecked(false);
        assertFalse(model.getSettingMsgNotification());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // While receive is off, sound and vibration cannot be changed.
        assertFalse(ring.isEnabled() || shake.isEnabled());

        NotifycationSetActivity again = route("NotifycationSetActivity", NotifycationSetActivity.class);
        SwitchButton receiveAgain = (SwitchButton) again.findViewById(R.id.sw_receive);
        assertFalse(receiveAgain.isChecked());
        assertFalse(again.findViewById(R.id.sw_ring).isEnabled() || again.findViewById(R.id.sw_shake).isEnabled());
        // This is the reopened screen's switch, so the write has to come from its own listener and
        // not from the first screen's.
        receiveAgain.setChecked(true);
        assertTrue(model.getSettingMsgNotification());
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertFalse(((SwitchButton) again.findViewById(R.id.sw_ring)).isChecked());
        assertTrue(again.findViewById(R.id.sw_ring).isEnabled());
    }
}
