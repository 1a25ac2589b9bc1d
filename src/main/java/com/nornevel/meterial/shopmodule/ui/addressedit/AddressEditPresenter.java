/*
 * Logic behind the address edit screen. It keeps the selected province, city and region in a
 * picker wrapper, validates the form and sends add, modify or delete requests through mShopApi. On
 * success it posts EventBus events so other screens can update their lists, then finishes the
 * activity. The view must be attached before any click handler runs, and initState should run in
 * edit mode before the first save so the picker holds the stored region.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.bean.AddAddressBean;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.AddAddressEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultEvent;
import com.nornevel.meterial.shopmodule.bean.event.DeleteAddressEvent;
import com.nornevel.meterial.shopmodule.bean.event.ModAddressEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.nornevel.meterial.shopmodule.widget.OptionPickerViewWrapper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class AddressEditPresenter extends ShopBasePresenter<AddressEditView> implements OptionPickerViewWrapper.OnCheckListener, TextView.OnEditorActionListener {

    /**
     * Holds the region chosen last, or seeded by initState. onClickForTvSave reads the three names
     * from it.
     */
    private OptionPickerViewWrapper mOptionPickerViewWrapper;
    /**
     * Starts false and flips on each tap of the default row. Only add mode uses it.
     */
    private boolean mIsDefault = false;

    @Inject
    public AddressEditPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
        // The picker is built, loaded with its region JSON and wired to onCheck here, so it is
        // ready before the first tap.
        mOptionPickerViewWrapper = new OptionPickerViewWrapper(context);
        mOptionPickerViewWrapper.initJsonData();
        mOptionPickerViewWrapper.setOnCheckListener(this);
    }

    public void onClickForLlAddress() {
        // The keyboard is closed first so it does not cover the picker.
        KeyBoardUtils.closeKeybord((Activity) context);
        mOptionPickerViewWrapper.showPicker();

    }

    public void onClickForFlLeft() {
        getMvpView().activityFinish();
    }

    @Override
    public void onCheck(String text) {
        // The picker reports the chosen text, and it is shown as-is in the address row.
        getMvpView().refreshAddress(text);
    }

    public void recycler() {
        if (mOptionPickerViewWrapper != null) {
            mOptionPickerViewWrapper.recycler();
        }
    }

    /**
     * Reads the form and the picker, then sends an edit or an add request only when validation
     * passes. For example, position 0 sends a modify with isdefault 1 and position 3 sends it with
     * 0. Position -1 sends an add whose isdefault comes from the toggle.
     */
    public void onClickForTvSave() {
        String name = getMvpView().getNameString();
        String phone = getMvpView().getPhoneString();
        String address = getMvpView().getDescString();

        String pName = mOptionPickerViewWrapper.getPName();
        String cName = mOptionPickerViewWrapper.getCName();
        String rName = mOptionPickerViewWrapper.getRName();

        if (vertifyValidity(name, phone, pName, cName, rName, address)) {
            if (getMvpView().getPosition() != -1) {
                addressMod(getMvpView().getPosition(), mUserStorage.getUid(), getMvpView().getId(), phone, name, pName, cName, rName, address, getMvpView().getPosition() == 0 ? 1 : 0);//修改地址
            } else {
                addAddress(mUserStorage.getUid(), phone, name, pName, cName, rName, address, mIsDefault ? 1 : 0);//新增地址
            }
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. TextUtils.isEmpty
     * treats both null and "" as empty, so it returns true only when all six are filled.
     */
    private boolean vertifyValidity(String name, String phone, String pName, String cName, String rName, String address) {
        boolean enable = false;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toast("收货人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast("手机号码不能为空");
        } else if (TextUtils.isEmpty(pName)) {
            ToastUtil.toast("省份不能为空");
        } else if (TextUtils.isEmpty(cName)) {
            ToastUtil.toast("城市不能为空");
        } else if (TextUtils.isEmpty(rName)) {
            ToastUtil.toast("区域不能为空");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.toast("详细地址不能为空");
        } else {
            enable = true;
        }
        return enable;
    }


    /**
     * Sends the add request. Success is judged by the returned Id, not by a status flag.
     */
    public void addAddress(String userid, String phone, String name, String pname, String cname, String rname, String address, final int isdefault) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<AddAddressBean>() {

            @Override
            public void onNext(AddAddressBean baseBean) {
                // An Id that is empty or "0" counts as failure and is routed to onError.
                if (!TextUtils.isEmpty(baseBean.Id) && !baseBean.Id.equals("0")) {
                    ToastUtil.toast("已添加");
                    // The server-assigned Id becomes the new entry's id in the posted event.
                    postAddAddressEvent(baseBean.Id, name, phone, pname, cname, rname, address, isdefault);

                    getMvpView().activityFinish();
                } else {
                    onError(null);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);

        mShopApi.addAddress(userid, phone, name, pname, cname, rname, address, isdefault, subscriber);
    }

    /**
     * Sends the modify request. On success it posts the changed address with its list position and
     * closes the screen.
     */
    public void addressMod(final int position, String userid, final String id, final String phone, final String name, final String pname, final String cname,
                           final String rname, final String address, final int isdefault) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {


            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已修改");
                    postModAddressEvent(id, name, phone, pname, cname, rname, address, position, isdefault);
                    // Position 0 is the default address, so a change to it also posts the
                    // default-address event for the order page.
                    if (position == 0) {
                        //刷新order页面
                        postAddressDufaultEvent(id, name, phone, pname, cname, rname, address);
                    }
                    getMvpView().activityFinish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);

        mShopApi.addressMod(userid, id, phone, name, pname, cname, rname, address, isdefault, subscriber);
    }

    public void onClickForLlDefault() {
        // Each tap inverts the flag, and the check icon is redrawn to match.
        mIsDefault = !mIsDefault;
        getMvpView().refreshChecked(mIsDefault);
    }

    /**
     * Posts the new address as an AddAddressEvent. When isDefault is 1 it also posts the
     * default-address event, so one add can produce two events.
     */
    private void postAddAddressEvent(String id, String name, String phone, String pname, String cname, String rname, String address, int isDefault) {
        AddAddressEvent addAddressEvent = new AddAddressEvent();

        AddressBean addressBean = new AddressBean();
        addressBean.setId(id);
        addressBean.setUser(name);
        addressBean.setPhone(phone);
        addressBean.setPname(pname);
        addressBean.setCname(cname);
        addressBean.setRname(rname);
        addressBean.setAddress(address);

        addAddressEvent.mIsDefault = (isDefault == 1 ? true : false);
        addAddressEvent.mAddressBean = addressBean;
        EventBus.getDefault().post(addAddressEvent);
        if (isDefault == 1) {
            postAddressDufaultEvent(id, name, phone, pname, cname, rname, address);
        }
    }

    /**
     * The event carries the list position so receivers can replace that entry. isdefault is
     * accepted but not put into the event.
     */
    private void postModAddressEvent(String id, String name, String phone, String pname, String cname, String rname, String address, int position, int isdefault) {
        ModAddressEvent event = new ModAddressEvent();

        AddressBean addressBean = new AddressBean();
        addressBean.setId(id);
        addressBean.setUser(name);
        addressBean.setPhone(phone);
        addressBean.setPname(pname);
        addressBean.setCname(cname);
        addressBean.setRname(rname);
        addressBean.setAddress(address);

        event.mAddressBean = addressBean;
        event.position = position;

        EventBus.getDefault().post(event);

    }

    /**
     * PlaceOrderBean.AddressBean stores the id as an int, so it is parsed here. For example, "17"
     * becomes 17, and a non-numeric id makes Integer.parseInt throw NumberFormatException.
     */
    private void postAddressDufaultEvent(String id, String name, String phone, String pname, String cname, String rname, String address) {
        AddressDefaultEvent event = new AddressDefaultEvent();

        PlaceOrderBean.AddressBean addressEntity = new PlaceOrderBean.AddressBean();

        addressEntity.setId(Integer.parseInt(id));
        addressEntity.setUser(name);
        addressEntity.setPhone(phone);
        addressEntity.setPname(pname);
        addressEntity.setRname(rname);
        addressEntity.setCname(cname);
        addressEntity.setAddress(address);

        event.mAddressEntity = addressEntity;

        EventBus.getDefault().post(event);
    }

    /**
     * Sends the delete request. On success it posts the removed entry's position and closes the
     * screen.
     */
    public void deleteAddress(String userid, String id) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已删除");

                    // The position comes from the view, so receivers remove the entry at the index
                    // this screen was opened with.
                    postDeleteAddressEvent(getMvpView().getPosition());

                    getMvpView().activityFinish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);

        mShopApi.deleteAddress(userid, id, subscriber);
    }

    private void postDeleteAddressEvent(int position) {
        DeleteAddressEvent deleteAddressEvent = new DeleteAddressEvent();
        deleteAddressEvent.position = position;
        EventBus.getDefault().post(deleteAddressEvent);

    }

    /**
     * Returning true marks the editor action as consumed, so the IME's own default handling does
     * not also run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        KeyBoardUtils.closeKeybord((Activity) context);

        return true;
    }

    /**
     * Called from initView in edit mode so that saving without reopening the picker keeps the
     * stored region.
     */
    public void initState(String pname, String cname, String rname) {
        mOptionPickerViewWrapper.setPName(pname);
        mOptionPickerViewWrapper.setCName(cname);
        mOptionPickerViewWrapper.setRName(rname);
    }

    public void onClickForTvDelete() {
        // The request is sent only after the confirm button, using the view's id string.
        AlertDialogUtils.show(context, "提示", "确定删除该地址吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteAddress(mUserStorage.getUid(), getMvpView().getId());
            }
        });
    }
}
