/*
 * Drives the address list screen. It loads the user's addresses through mShopApi and tells
 * AddressView which state to show: loading, empty, error or the list. It also deletes an address
 * or makes one the default, then asks the view to refresh that row. The class doubles as the
 * NetView retry listener, which reloads for the stored uid, and as the top bar's left-click
 * listener, which finishes the screen. Setting a default also posts an AddressDefaultEvent on the
 * default EventBus, built from the row's data before the view is asked to refresh it.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.app.Activity;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class AddressPresenter extends ShopBasePresenter<AddressView>
        implements NetView.OnListener, LayoutTop.OnLeftClickListener{

    /**
     * Dagger builds this through AddressPresenter_Factory, which passes the four arguments
     * straight on to ShopBasePresenter.
     */
    @Inject
    public AddressPresenter(Activity context, UserStorage userStorage, RequestHelper mRequestHelper, OkHttpClient mOkHttpClient) {
        super(context, userStorage, mRequestHelper, mOkHttpClient);
    }

    public void address(String userid){
        // Loading stays on screen until the answer: the list, the empty state for an empty list,
        // or the error state.
        getMvpView().showLoading(null);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<AddressBean>>() {
            @Override
            public void onNext(List<AddressBean> addressBeen) {
                if(addressBeen != null){
                    if(addressBeen.size() == 0){
                        getMvpView().showEmpty(null,null);
                    }else {
                        // Loading is hidden only in this branch, just before the rows are handed
                        // to the view.
                        getMvpView().hideLoading();
                        getMvpView().refreshUI(addressBeen);
                    }
                }else {
                    // A null list takes the same path as a failed request: the error state, whose
                    // retry loads again.
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(null, null);
            }
        }, false);
        mShopApi.address(userid, s);
    }

    @Override
    public void onListener() {
        // A retry reloads with the uid kept in UserStorage, not with whatever id the first call
        // was given.
        address(mUserStorage.getUid());
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    public void onClickForTvAddAddress() {
        // Opens the edit screen by its route name with fade animations and no extras attached.
        Router.build("AddressEditActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    /**
     * Only a response whose isSuccess is true leads to the toast and to the view dropping the row
     * at position, so position must still point at the same row when the answer arrives.
     */
    public void deleteAddress(String uid, String id, final int position){
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.isSuccess()){
                    ToastUtil.toast("已删除");
                    getMvpView().refreshDeleteForPosition(position);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.deleteAddress(uid, id, s);
    }

    /**
     * On success it toasts, posts the event, then refreshes the row. The event is therefore read
     * from the row at position before the view's default refresh runs.
     */
    public void addressDefault(String userid, String id, final int position){
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.isSuccess()){
                    ToastUtil.toast("已设置");
                    postAddressDefaultEvent(position);
                    getMvpView().refreshDefaultForPosition(position);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.addressDefault(userid, id, s);
    }

    /**
     * Copies the row at position into a PlaceOrderBean.AddressBean, the type the event carries.
     * The string id goes through Integer.parseInt, so "12" becomes 12, and a non-numeric id throws
     * NumberFormatException out of the success callback.
     */
    private void postAddressDefaultEvent(int position) {
        AddressBean dataForPosition = getMvpView().getDataForPosition(position);

        AddressDefaultEvent event = new AddressDefaultEvent();
        PlaceOrderBean.AddressBean addressEntity = new PlaceOrderBean.AddressBean();

        addressEntity.setId(Integer.parseInt(dataForPosition.getId()));
        addressEntity.setUser(dataForPosition.getUser());
        addressEntity.setPhone(dataForPosition.getPhone());
        addressEntity.setPname(dataForPosition.getPname());
        addressEntity.setRname(dataForPosition.getRname());
        addressEntity.setCname(dataForPosition.getCname());
        addressEntity.setAddress(dataForPosition.getAddress());

        event.mAddressEntity = addressEntity;

        // Delivered to subscribers of AddressDefaultEvent registered on the default bus.
        EventBus.getDefault().post(event);
    }

}
