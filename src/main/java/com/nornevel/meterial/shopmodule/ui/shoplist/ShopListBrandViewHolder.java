/*
 * Shows one brand result as a row, and when the row is tapped it announces the choice on the
 * default EventBus. refreshUi fills the image, name, address and phone from the bean, and the
 * click handler builds its event from mData held by the base holder, so the screen receiving it
 * needs no reference to this row.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.nornevel.meterial.shopmodule.bean.event.ShopListBrandtEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class ShopListBrandViewHolder extends UniversalViewHolder<ShopListResultBean> {
    @BindView(R2.id.iv_product)
    ImageView mIvProduct;
    @BindView(R2.id.tv_productName)
    TextView mTvProductName;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    public ShopListBrandViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        // Fills the @BindView fields from view; refreshUi uses them, so they are null until this
        // has run.
        ButterKnife.bind(this, view);
    }

    @Override
    public void refreshUi(ShopListResultBean data) {
        // The topic is shown as the product name and is also what the click event sends as name.
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
        mTvProductName.setText(data.getTopic());
        mTvAddress.setText(data.getAddress());
        mTvPhone.setText(data.getTel());
    }

    /**
     * A tap on rl_root posts a ShopListBrandtEvent that carries the id, the topic as name, the tel
     * as phone, and the pic, all read from mData at the moment of the click.
     */
    @OnClick(R2.id.rl_root)
    void onClickForRlRoot() {
        ShopListBrandtEvent event = new ShopListBrandtEvent();
        event.id = mData.getId();
        event.name = mData.getTopic();
        event.phone = mData.getTel();
        event.pic = mData.getPic();
        EventBus.getDefault().post(event);
    }
}
