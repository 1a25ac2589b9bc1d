/*
 * Drives 商品评价 as reached from the 评价 button of the received order on tab 4 of the order list. The
 * before-method logs in, opens the list on tab 4, taps that button and follows to the comment
 * screen. One test fills a form, submits it, then checks the toast, product 3's comments on the
 * test server and the order leaving tab 4. Another recreates a second list and compares form
 * counts. A third opens eight products directly and checks that one form's values never show in
 * recycled rows.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.post;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.GoodsEvaluateBean;
import com.nornevel.meterial.shopmodule.ui.goodscomment.GoodsEvaluateActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** 商品评价 as the 评价 button of a received order opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    /**
     * The order list stays open while the comment screen runs; the submit test checks its tab 4
     * afterwards.
     */
    private OrderStatusActivity list;
    /**
     * The comment screen followed from the list's tap; every test starts with it open.
     */
    private GoodsEvaluateActivity comment;

    @Before
    public void openComment() {
        logInDemo();
        list = open(OrderStatusActivity.class, new Intent().putExtra("type", 4));
        // Tab 4 must hold its one order before the RECEIVED row is looked up.
        Await.until(() -> tab(list, 4).getAdapter().getItemCount() == 1);
        // Screens.click re-enables ButterKnife clicks and idles the looper, so the started intent
        // is recorded before follow reads it.
        click(orderRow(tab(list, 4), RECEIVED).findViewById(R.id.tv_last));
        comment = follow(list, GoodsEvaluateActivity.class);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theScoreTextPhotoAndAnonymityOfEachProductAreSent() {
        // row() lays the form list out so that form 0 is bound.
        View form = row((RecyclerView) comment.findViewById(R.id.recy_evaluate), 0);
        // rb_normal picks the middle score, which the server later lists as pl 中评.
        click(form.findViewById(R.id.rb_normal));
        ((EditText) form.findViewById(R.id.ed_content)).setText("做工不错，安装方便");
        // Checking anonymity makes the server list the user as 张***三.
        click(form.findViewById(R.id.cb_anonymous));
        click(form.findViewById(R.id.im_photo));
        // photoFromAlbum needs the photo sheet that the im_photo tap just showed; it picks the
        // album, checks for ACTION_PICK and answers with a 40 by 30 JPEG under a media content
        // URI.
        photoFromAlbum(comment);

        click(comment.findViewById(R.id.tv_submit));
        // The submit has gone through once the comment screen is finishing; only then is the toast
        // read.
        Await.until(comment::isFinishing);
        assertEquals("已评价", toast());
        // Asks the test server directly for product 3's comments, so the check covers what was
        // stored, not only what the screen showed.
        String comments = post("Product/proComment", "id", "3");
        // The masked name, the content followed by pl 中评, and a commentpic URL together show that
        // the score, text, anonymity and photo were all sent.
        assertTrue(comments, comments.contains("\"user\":\"张***三\",\"date\"") && comments.contains("\"content\":\"做工不错，安装方便\",\"pl\":\"中评\",\"commentpic\":\"http"));
        // Once commented, the order leaves tab 4 of the list that stayed open.
        Await.until(() -> tab(list, 4).getAdapter().getItemCount() == 0);
    }

    @Test
    public void theListRecreatedStillHandsItsOrderToTheComment() {
        // start hands back the controller that recreate needs; it is also in the list that
        // closeAll destroys.
        ActivityController<OrderStatusActivity> again = start(OrderStatusActivity.class, new Intent().putExtra("type", 4));
        // recreate rebuilds the activity as a configuration change does, so get() now returns the
        // new instance.
        again.recreate();
        OrderStatusActivity recreated = again.get();
        Await.until(() -> tab(recreated, 4).getAdapter().getItemCount() == 1);
        click(orderRow(tab(recreated, 4), RECEIVED).findViewById(R.id.tv_last));
        RecyclerView forms = follow(recreated, GoodsEvaluateActivity.class).findViewById(R.id.recy_evaluate);
        // The form list followed from the recreated list must hold as many forms as the one opened
        // in the before-method, so the order still reaches the comment screen.
        assertEquals(((RecyclerView) comment.findViewById(R.id.recy_evaluate)).getAdapter().getItemCount(),
                forms.getAdapter().getItemCount());
    }

    @Test
    public void aFormScrolledAwayAndBackShowsOnlyItsOwnProductsEntries() {
        ArrayList<GoodsEvaluateBean> products = new ArrayList<>();
        // Eight products of the received order, gids 1 to 8, are enough to make the form list
        // scroll and reuse row views.
        for (int gid = 1; gid <= 8; gid++) {
            products.add(new GoodsEvaluateBean(RECEIVED, String.valueOf(gid), 0, ""));
        }
        // Opened directly with the datalist extra, without going through the order list.
        GoodsEvaluateActivity many = open(GoodsEvaluateActivity.class, new Intent().putParcelableArrayListExtra("datalist", products));
        RecyclerView forms = many.findViewById(R.id.recy_evaluate);
        View first = forms.findViewHolderForAdapterPosition(0).itemView;
        // Only form 0 is filled: bad score, anonymous, text and a photo.
        click(first.findViewById(R.id.rb_bad));
        click(first.findViewById(R.id.cb_anonymous));
        ((EditText) first.findViewById(R.id.ed_content)).setText("颜色偏差");
        click(first.findViewById(R.id.im_photo));
        photoFromAlbum(many);

        // Every later form, once scrolled to and bound, must show the defaults: good score, not
        // anonymous, empty text and the add-photo drawable.
        for (int position = 1; position < products.size(); position++) {
            // The lambda below needs an effectively final copy of the loop index.
            int shown = position;
            forms.scrollToPosition(shown);
            Await.until(() -> forms.findViewHolderForAdapterPosition(shown) != null);
            View form = forms.findViewHolderForAdapterPosition(shown).itemView;
            assertTrue(((RadioButton) form.findViewById(R.id.rb_good)).isChecked());
            assertFalse(((CheckBox) form.findViewById(R.id.cb_anonymous)).isChecked());
            assertEquals("", text(form, R.id.ed_content));
            assertEquals(R.drawable.order_add_photo, photo(form));
        }
        // Back at form 0 the filled values must return, so they are kept per product and not only
        // in a reused view.
        forms.scrollToPosition(0);
        Await.until(() -> forms.findViewHolderForAdapterPosition(0) != null);
        View back = forms.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((RadioButton) back.findViewById(R.id.rb_bad)).isChecked());
        assertTrue(((CheckBox) back.findViewById(R.id.cb_anonymous)).isChecked());
        assertEquals("颜色偏差", text(back, R.id.ed_content));
        // The picked picture replaced the add-photo drawable, so the resource id differs from
        // order_add_photo.
        assertNotEquals(R.drawable.order_add_photo, photo(back));
    }

    /**
     * Reads the resource id that Robolectric's shadow drawable records for the form's photo.
     */
    private static int photo(View form) {
        return shadowOf(((ImageView) form.findViewById(R.id.im_photo)).getDrawable()).getCreatedFromResId();
    }
}
