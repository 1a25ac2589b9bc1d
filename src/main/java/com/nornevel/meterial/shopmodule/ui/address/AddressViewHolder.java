/*
 * Shows one AddressBean as a list row and turns its taps into EventBus events. The checked icon
 * and its text post AddressDefaultActionEvent with the row's id and position. The edit pair posts
 * AddressEditActioEvent with the whole bean and position, and the delete pair posts
 * AddressDeleteActioEvent with id and position. ButterKnife binds the views in initView, and
 * refreshUi fills them from the data.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressDeleteActioEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressEditActioEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class AddressViewHolder extends UniversalViewHolder<AddressBean> {

    @BindView(R.id.iv_checked)
    ImageView mIvChecked;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * The icon and its text post the same event, so either tap has the same effect. mData and
     * mPosition are read from the base class at the moment of the click.
     */
    @OnClick(R.id.iv_checked)
    void onClickForIvChecked(){
        AddressDefaultActionEvent addressDefaultActionEvent = new AddressDefaultActionEvent();
        addressDefaultActionEvent.position = mPosition;
        addressDefaultActionEvent.id = mData.getId();
        EventBus.getDefault().post(addressDefaultActionEvent);
    }

    @OnClick(R.id.tv_check)
    void onClickForTvChecked(){
        AddressDefaultActionEvent addressDefaultActionEvent = new AddressDefaultActionEvent();
        addressDefaultActionEvent.position = mPosition;
        addressDefaultActionEvent.id = mData.getId();
        EventBus.getDefault().post(addressDefaultActionEvent);
    }

    @OnClick(R.id.iv_edit)
    void onClickForIvEdit(){
        // Carries the bean itself rather than its id, so the receiver gets all of the row's
        // fields.
        AddressEditActioEvent addressEditActioEvent = new AddressEditActioEvent();
        addressEditActioEvent.mAddressBean = mData;
        addressEditActioEvent.position = mPosition;
        EventBus.getDefault().post(addressEditActioEvent);
    }

    @OnClick(R.id.tv_edit)
    void onClickForTvEdit(){
        AddressEditActioEvent addressEditActioEvent = new AddressEditActioEvent();
        addressEditActioEvent.mAddressBean = mData;
        addressEditActioEvent.position = mPosition;
        EventBus.getDefault().post(addressEditActioEvent);
    }

    @OnClick(R.id.iv_delete)
    void onClickForIvDelete(){
        AddressDeleteActioEvent addressDeleteActioEvent = new AddressDeleteActioEvent();
        addressDeleteActioEvent.id = mData.getId();
        addressDeleteActioEvent.position = mPosition;
        EventBus.getDefault().post(addressDeleteActioEvent);
    }

    @OnClick(R.id.tv_delete)
    void onClickForTvDelete(){
        AddressDeleteActioEvent addressDeleteActioEvent = new AddressDeleteActioEvent();
        addressDeleteActioEvent.id = mData.getId();
        addressDeleteActioEvent.position = mPosition;
        EventBus.getDefault().post(addressDeleteActioEvent);
    }

    public AddressViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // Binds the annotated fields and click methods to itemView. refreshUi relies on this
        // having run, since it writes to those fields.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void refreshUi(AddressBean data) {
        // Only position 0 shows the selected icon, so the first row is marked whatever its data
        // holds.
        mIvChecked.setImageResource(mPosition == 0 ? R.mipmap.address_select : R.mipmap.address_normal);
        mTvName.setText(data.getUser());
        mTvPhone.setText(data.getPhone());
        // The parts are joined with no separator in the order pname, cname, rname, address, so
        // "A", "B", "C" and "12 Road" give "ABC12 Road".
        String address = data.getPname()+data.getCname()+data.getRname()+data.getAddress();
        mTvPosition.setText(address);
    }
}
