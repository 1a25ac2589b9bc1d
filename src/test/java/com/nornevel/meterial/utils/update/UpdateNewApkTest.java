package com.nornevel.meterial.utils.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.ui.main.Launcher;
import com.nornevel.meterial.ui.main.MainRootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateNewApkTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theServersNewerVersionIsOfferedAndOpensItsDownload() {
        // an older build is installed than the server's newest (versioncode 1)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        MainRootActivity activity = Launcher.start().get();
        // The dialog shows only once the server's answer is in, so the test waits for it instead
        // of checking at once.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题，提升稳定性", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The positive button's result is read as the next activity Robolectric recorded as
        // started from this activity.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/Public/apk/app-release.apk", download.getDataString());
    }

    @Test
    public void theInstalledVersionIsNotOfferedAgain() throws InterruptedException {
        MainRootActivity activity = Launcher.start().get();
        Launcher.pastSplash(activity);
        // The fixed wait gives the server's answer time to arrive; without it the null check could
        // pass only because no answer had come yet.
        Thread.sleep(300);
        Screens.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
