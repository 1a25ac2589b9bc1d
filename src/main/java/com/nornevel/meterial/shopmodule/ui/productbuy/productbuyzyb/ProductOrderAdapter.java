/*
 * Binds one row per shop on the order confirmation list. Each row shows the shop name, invoice
 * notes, date and an HTML subtotal, plus a nested list of that shop's products. Taps on the three
 * option rows are sent out as ProductActionEvent objects on the default EventBus rather than
 * through a callback. Remark edits are written back into the bound OrderListBean as the user
 * types.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.ProductActionEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

/**
 * 产品提交订单的列表适配器
 */
public class ProductOrderAdapter extends BaseQuickAdapter<PlaceOrderBean.OrderListBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert call, so outside convert they refer to
     * the views of the last row bound, not to any particular shop.
     */
    private View vTop;
    private TextView tvHomeName;
    private RecyclerView recyclerView;
    private LinearLayout llCoreBottom;
    private LinearLayout llTrans;
    private TextView tvType;
    private LinearLayout llNotes;
    private TextView textView2;
    private TextView tvNotes;
    private LinearLayout llDate;
    private TextView tvTime;
    private EditText etMessage;
    private TextView tvAllPrice;

    public ProductOrderAdapter() {
        super(R.layout.holder_product_order_core);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PlaceOrderBean.OrderListBean item) {
        vTop = helper.getView(R.id.v_top);
        tvHomeName = helper.getView(R.id.tv_home_name);
        recyclerView = helper.getView(R.id.recycler_view);
        llCoreBottom = helper.getView(R.id.ll_core_bottom);
        llTrans = helper.getView(R.id.ll_trans);
        tvType = helper.getView(R.id.tv_type);
        llNotes = helper.getView(R.id.ll_notes);
        textView2 = helper.getView(R.id.textView2);
        tvNotes = helper.getView(R.id.tv_notes);
        llDate = helper.getView(R.id.ll_date);
        tvTime = helper.getView(R.id.tv_time);
        etMessage = helper.getView(R.id.et_message);
        tvAllPrice = helper.getView(R.id.tv_all_price);

        // A fresh layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the product list of the shop it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HolderGoodAdapter();
        recyclerView.setAdapter(adapter);


        adapter.setNewData(item.getProductList());


        tvHomeName.setText(item.getName());
        tvNotes.setText(item.getNotes());
        tvTime.setText(item.getDate());
        // Subtotal markup: a small black label, then a small red currency sign, then the business
        // price in a large red font.
        tvAllPrice.setText(Html.fromHtml("<small color='black'>小计 ： </small>" +
                "<small><font color='red'>¥</font></small>" +
                "<big><font color='red'>" + item.getBusinessPrice() + "</font></big>"));


        // Shows the topic of the first checked delivery type. An unchecked entry clears the text
        // until a checked one is found, so [unchecked, checked "X"] ends as "X" and an
        // all-unchecked list ends as "".
        for (PlaceOrderBean.OrderListBean.DeliveryTypeBean deliveryType : item.getDeliveryType()) {
            if (deliveryType.isChecked()) {
                tvType.setText(deliveryType.getTopic());
                break;
            } else {
                tvType.setText("");
                continue;
            }
        }

        llTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, and the header count is subtracted so
                // the value indexes the data list. With one header, layout position 3 posts
                // position 2. Flag 1 marks the ll_trans row, 2 the ll_notes row and 3 the ll_date
                // row.
                postAction(1, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        llNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAction(2, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAction(3, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });

        // The watcher kept in the tag belongs to whatever item this recycled EditText showed last.
        // It must be removed before setText, or that call would copy this item's remark into the
        // previous item.
        Object oldWatcher = etMessage.getTag(R.id.et_message);
        if (oldWatcher instanceof TextWatcher) {
            etMessage.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set while no watcher is attached, and the new watcher is added only
        // afterwards, so filling the field does not echo back into setRemark.
        etMessage.setText(item.getRemark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stores each edit on the item itself, so the remark survives scrolling and
                // rebinding.
                item.setRemark(s.toString());
            }

        };
        etMessage.addTextChangedListener(watcher);
        // The watcher is saved under the et_message id so the next bind of this view can find and
        // detach it.
        etMessage.setTag(R.id.et_message, watcher);

    }

    /**
     * Wraps the flag and data position in an event and posts it on the default EventBus, where any
     * registered subscriber receives it.
     */
    private void postAction(int flag, int position) {
        ProductActionEvent productActionEvent = new ProductActionEvent();
        productActionEvent.flag = flag;
        productActionEvent.position = position;
        EventBus.getDefault().post(productActionEvent);
    }

    /**
     * Reassigned in each convert call, so it points at the nested adapter of the last row bound.
     */
    HolderGoodAdapter adapter;
}
