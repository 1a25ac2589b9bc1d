/*
 * Tests the PopwinsowEdpass pay-password popup on a bare activity. An anonymous subclass records
 * every onInputFinished and onCompter call in lists. The test shows the pad, gets its popup from
 * the application shadow and presses keys found by their label. Five digits fire nothing, "<<"
 * removes the last one, and the sixth digit fires onInputFinished once with all six. Further
 * digits are ignored, and 完成 hands the text to onCompter and closes the popup.
 */
package com.nornevel.meterial.publiclibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pay-password pad as DoPayActivity opens it: keys typed on the pad, then 完成. */
@RunWith(RobolectricTestRunner.class)
public class PayPadTest {

    @Test
    public void sixDigitsFinishTheInputDeleteTakesTheLastAndDoneHandsItOver() {
        // setup brings the activity up to resumed, so its decor view can anchor the popup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> finished = new ArrayList<>();
        final List<String> submitted = new ArrayList<>();
        PopwinsowEdpass pad = new PopwinsowEdpass(activity, activity) {
            @Override
            public void onInputFinished(String result) {
                finished.add(result);
            }

            @Override
            public void onCompter(String editText) {
                submitted.add(editText);
            }
        };
        pad.showAs(activity.getWindow().getDecorView(), Gravity.END);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        PayEditText input = (PayEditText) content.findViewById(R.id.PayEditText_pay);

        // Five presses leave the input one digit short of six, so nothing has finished yet.
        for (String key : new String[]{"1", "2", "3", "4", "5"}) {
            key(content, key).performClick();
        }
        assertTrue(finished.isEmpty());
        key(content, "<<").performClick();
        // Delete removed the 5, leaving 1234.
        assertEquals("1234", input.getText());
        key(content, "9").performClick();
        key(content, "0").performClick();
        // 9 and 0 bring the input to six digits, 123490, and that fires exactly one finish.
        assertEquals("[123490]", finished.toString());
        key(content, "7").performClick();
        // A seventh digit is ignored, so the input stays at six digits.
        assertEquals("123490", input.getText());

        key(content, "完成").performClick();
        assertEquals("[123490]", submitted.toString());
        assertFalse(window.isShowing());
    }

    /** The pad's key showing this text. */
    public static View key(View content, String text) {
        // The keyboard is a group of rows, and each row is a group of keys. Rows are scanned in
        // order and the first key whose label matches wins; the cast assumes every key is a
        // TextView.
        ViewGroup keyboard = (ViewGroup) content.findViewById(R.id.KeyboardView_pay);
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (text.contentEquals(((TextView) row.getChildAt(k)).getText())) {
                    return row.getChildAt(k);
                }
            }
        }
        // Fails the test and names the missing label instead of returning null.
        throw new AssertionError("no key " + text);
    }
}
