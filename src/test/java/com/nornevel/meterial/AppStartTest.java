/*
 * Checks that App.onCreate restores a saved login only when the last login time lies within seven
 * days. The test writes the user row, the saved uid and the last login time as a login leaves
 * them, then runs onCreate again on the running application and reads UserStorage. At six days
 * back the user is restored; at eight the login is dropped and the saved time is reset to -1.
 */
package com.nornevel.meterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void startRestoresALoginSavedWithinSevenDaysOnly() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(BaseApplication.getComponent().getUserDao());
        // A fresh sandbox has no saved login, so the first start restores nothing.
        assertFalse(BaseApplication.getComponent().getUserStorage().isLogin());

        DbUtils.insertOrUpdateUser(new User("7", "demo", "1", "Demo", "", "13800000000", "100.00"));
        SettingPrefUtil.setLoginUid(app, "7");
        SettingPrefUtil.setLoginLastTime(app, System.currentTimeMillis() - 6 * DAY);
        // onCreate runs again on the same application so that start-up reads the values just
        // saved.
        app.onCreate();
        UserStorage storage = BaseApplication.getComponent().getUserStorage();
        assertTrue(storage.isLogin());
        assertEquals("demo", storage.getUser().getUser());

        SettingPrefUtil.setLoginLastTime(app, System.currentTimeMillis() - 8 * DAY);
        app.onCreate();
        assertFalse(BaseApplication.getComponent().getUserStorage().isLogin());
        // An expired login also resets the stored time to -1.
        assertEquals(-1, SettingPrefUtil.getLoginLastTime(app));
    }
}
