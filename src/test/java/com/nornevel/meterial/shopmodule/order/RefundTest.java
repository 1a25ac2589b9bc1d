/*
 * Reaches the refund screen as a user does: the received tab, the received order's details, then
 * the details' pay-position button. The test checks that an empty reason is refused. A reason and
 * an album photo are then accepted, and the server marks the order as under refund.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Ask.post;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.ui.orderdetails.OrderDetailsActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatus.refund.RefundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 退款 as the details of a received order open it: a reason and a photo of the goods. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private RefundActivity refund;

    @Before
    public void openRefund() {
        logInDemo();
        OrderStatusActivity list = open(OrderStatusActivity.class, new Intent().putExtra("type", 4));
        Await.until(() -> tab(list, 4).getAdapter().getItemCount() == 1);
        click(orderRow(tab(list, 4), RECEIVED).findViewById(R.id.ll_top));
        OrderDetailsActivity details = follow(list, OrderDetailsActivity.class);
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.recycler_view);
        // Only the adapter is awaited: the button needs the details loaded, but not a set row
        // count.
        Await.until(() -> rows.getAdapter() != null);
        click(details.findViewById(R.id.tv_pay));
        refund = follow(details, RefundActivity.class);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theReasonAndAPhotoFromTheAlbumAreSent() {
        // The first submit has no reason and must be refused with a toast.
        click(refund.findViewById(R.id.tv_submit));
        assertEquals("退款理由不能为空", toast());

        ((EditText) refund.findViewById(R.id.et_msg)).setText("门锁有划痕");
        // Tapping the photo asks for a picture, and photoFromAlbum answers it. The submit waits
        // until the screen holds the picture.
        click(refund.findViewById(R.id.iv_photo));
        photoFromAlbum(refund);
        Await.until(() -> refund.getPic() != null);
        click(refund.findViewById(R.id.tv_submit));
        Await.until(refund::isFinishing);
        assertEquals("申请退款中", toast());
        // The raw response text must show cs_statue "1" for the received order after the submit.
        assertTrue(post("User/OrderView", "userid", "1", "sn", RECEIVED).contains("\"cs_statue\":\"1\""));
    }
}
