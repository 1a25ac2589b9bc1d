/*
 * Checks what the launcher's start-up work does with a saved login against the test server. When
 * the login succeeds, the category and filter caches are filled, the stored user is replaced with
 * a fresh copy, and a later run of the started services sets the jpush_init flag. When the server
 * refuses the login, the user is logged out, the server's message is toasted and the flag stays
 * unset. Each test saves credentials, starts, runs the started services and then polls with Await,
 * because the work completes asynchronously.
 */
package com.nornevel.meterial.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.ui.main.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @After
    public void tearDown() {
        // Closes every screen Launcher.start opened, so no activity carries over into the next
        // test.
        Screens.closeAll();
    }

    @Test
    public void theStartFillsTheCachesAndLogsTheSavedAccountInAgain() throws Exception {
        Launcher.savedLogin("test1234");
        Launcher.start();
        Launcher.runStartedServices();

        ApplicationComponent app = BaseApplication.getComponent();
        // Cache entries are keyed by the MD5 of the endpoint path, so the test hashes the same
        // path to find them. The balance of 5000.00 only appears once the re-login has replaced
        // the stored user.
        Await.until(() -> app.getCategoryCache().isCached(SecurityUtil.getMD5("Product/getCategory"))
                && app.getFilterCacheImpl().isCached(SecurityUtil.getMD5("Product/proSearch"))
                && "5000.00".equals(app.getUserStorage().getUser().getAmount()));
        assertEquals("涂料", app.getCategoryCache().get(SecurityUtil.getMD5("Product/getCategory"))
                .getData().get(0).getTopic());
        assertTrue(app.getUserStorage().isLogin());

        // The alias flag is checked only after a second run of the started services, once the
        // login above has finished.
        Launcher.runStartedServices();
        assertTrue(jpushAliasSet());
    }

    @Test
    public void aSavedLoginTheServerRefusesIsLoggedOutWithItsMessage() throws Exception {
        Launcher.savedLogin("an old password");
        Launcher.start();
        Launcher.runStartedServices();

        UserStorage storage = BaseApplication.getComponent().getUserStorage();
        // The wait is on the logged-in state rather than on the toast, because logging out is the
        // outcome under test.
        Await.until(() -> !storage.isLogin());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        Launcher.runStartedServices();
        // With the user logged out, the second run must leave the flag unset.
        assertFalse(jpushAliasSet());
    }

    /**
     * Reads jpush_init from the private "setting" preferences, giving false when it was never
     * written.
     */
    private static boolean jpushAliasSet() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getBoolean("jpush_init", false);
    }
}
