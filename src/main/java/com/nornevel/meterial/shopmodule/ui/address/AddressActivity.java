/*
 * Screen for managing delivery addresses. It injects an AddressPresenter and UserStorage through
 * AddressComponent, asks the presenter for the current uid's addresses, and shows them in a
 * RecyclerView through a UniversalAdapter under the data key "address". The presenter drives it
 * through the AddressView callbacks (loading, empty, error, refresh, delete and set-default),
 * while EventBus events handled by the onEventMainThread overloads trigger adding, deleting,
 * editing, setting a default and in-place updates. It registers on EventBus in initView and
 * unregisters in onDestroy. Whenever the first row changes or the list becomes empty it posts an
 * AddressDefaultEvent, which either carries the new first address or carries none.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.AddAddressEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressDeleteActioEvent;
import com.nornevel.meterial.shopmodule.bean.event.AddressEditActioEvent;
import com.nornevel.meterial.shopmodule.bean.event.DeleteAddressEvent;
import com.nornevel.meterial.shopmodule.bean.event.ModAddressEvent;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Routing name that Router.build uses to open this screen.
 */
@Route("AddressActivity")
public class AddressActivity extends BaseActivity implements AddressView {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_add_address)
    TextView mTvAddAddress;

    @Inject
    AddressPresenter mAddressPresenter;
    @Inject
    UserStorage mUserStorage;
    @BindView(R2.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R2.id.net_view_s)
    NetView mNetViewS;

    /**
     * Created lazily by the first refreshUI call or add event; null means the list has never been
     * shown, and several handlers test it to choose between building the adapter and updating its
     * data.
     */
    private UniversalAdapter mUniversalAdapter;
    private List<AddressBean> mDefaultForPosition;

    @OnClick(R2.id.tv_add_address)
    void onClickForTvAddAddress() {
        mAddressPresenter.onClickForTvAddAddress();
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initInjector() {
        // Builds the per-activity component from the application component and an ActivityModule
        // for this activity, then fills the injected fields; the presenter and storage stay null
        // until this runs.
        AddressComponent addressComponent = DaggerAddressComponent.builder().
                applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        addressComponent.inject(this);
    }


    @Override
    protected void initView() {
        // Registration makes the onEventMainThread handlers below receive events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        mLayoutTop.setTitle("收货地址管理");
        // The presenter is both the title bar's left-button listener and the NetView listener, so
        // taps on either are handled by the presenter.
        mLayoutTop.setLeftOnClickListener(mAddressPresenter);
        mLayoutTop.setRightEnable(false);
        mNetViewS.setOnListener(mAddressPresenter);
        mAddressPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAddressPresenter.address(mUserStorage.getUid());
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }


    @Override
    public void showEmpty(String errorMessage, View.OnClickListener listener) {
        mNetViewS.setVisibility(View.VISIBLE);
        mNetViewS.setCurrentState(NetView.EMPTY);
        mRecyclerView.setVisibility(View.GONE);

        mTvAddAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(String loadingMessage) {
        mNetViewS.setVisibility(View.VISIBLE);
        mNetViewS.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);

        mTvAddAddress.setVisibility(View.GONE);
    }

    /**
     * Restores the list and add button; the add-address handler also calls this when the list was
     * hidden by the empty, error or loading state.
     */
    @Override
    public void hideLoading() {
        mNetViewS.setVisibility(View.GONE);
        mNetViewS.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvAddAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMessage, View.OnClickListener listener) {
        mNetViewS.setVisibility(View.VISIBLE);
        mNetViewS.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);

        mTvAddAddress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mAddressPresenter.unSebscribersAll();
        mAddressPresenter.detachView();
    }

    /**
     * The first call builds the adapter around the given list; later calls replace the "address"
     * data and redraw the whole list.
     */
    @Override
    public void refreshUI(List<AddressBean> addressBeen) {
        if (mUniversalAdapter == null) {
            initRecyclerView(addressBeen);
        } else {
            mUniversalAdapter.setData("address", addressBeen);
            mUniversalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disables auto load-more and registers AddressProvider with the holder_address layout under
     * the key "address", which every other method here uses to reach the rows.
     */
    private void initRecyclerView(List<AddressBean> addressBeen) {
        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.setAutoLoadMoreEnable(false);
        mUniversalAdapter.registerHolder("address", addressBeen, new AddressProvider(this, R.layout.holder_address));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUniversalAdapter);
    }

    /**
     * Removes the row in place and does nothing before the adapter exists. If the list becomes
     * empty it switches to the empty state and posts a default event without an address. If index
     * 0 was removed, the new first row is posted as the default; for example, removing index 0
     * from [A,B,C] posts B.
     */
    @Override
    public void refreshDeleteForPosition(int position) {
        if (mUniversalAdapter != null) {
            List<AddressBean> datas = mUniversalAdapter.getDatas("address");
            datas.remove(position);
            mUniversalAdapter.notifyDataSetChanged();
            if (datas.size() == 0) {
                showEmpty(null, null);
                postEmptyAddressDefaultEvent();
            } else {
                if (position == 0) {
                    postAddressDefaultEvent(datas.get(0));
                }
            }

        }
    }

    /**
     * Assumes the adapter already exists. The chosen row's fields are swapped with row 0 so the
     * new default moves to the top.
     */
    @Override
    public void refreshDefaultForPosition(int position) {
        List<AddressBean> datas = mUniversalAdapter.getDatas("address");
        setDefaultForPosition(position, datas);
        mUniversalAdapter.notifyDataSetChanged();

    }

    /**
     * Returns null before the adapter exists; otherwise the position must be a valid index or get
     * throws.
     */
    @Override
    public AddressBean getDataForPosition(int position) {
        AddressBean addressBean = null;
        if (mUniversalAdapter != null) {
            List<AddressBean> datas = mUniversalAdapter.getDatas("address");
            addressBean = datas.get(position);
        }
        return addressBean;
    }

    /**
     * Wraps the new address in a one-item list. If the adapter exists but the list is hidden by
     * the empty, error or loading state, the list is replaced by this address alone and it is
     * posted as the default because it is the only row. Otherwise it is appended. With no adapter
     * yet, the list is built from it and it is posted in the same way.
     */
    public void onEventMainThread(AddAddressEvent event) {
        List<AddressBean> data = new ArrayList<>();
        data.add(event.mAddressBean);
        if (mUniversalAdapter != null) {
            if (mRecyclerView.getVisibility() == View.GONE || mRecyclerView.getVisibility() == View.INVISIBLE) {
                hideLoading();
                refreshUI(data);
                postAddressDefaultEvent(event.mAddressBean);
            } else {
                mUniversalAdapter.addDatas("address", data);
                mUniversalAdapter.notifyDataSetChanged();
            }
            List<AddressBean> datas = mUniversalAdapter.getDatas("address");
            // After an append, a new default address sits last, so it is swapped into row 0; a
            // single row needs no swap.
            if (event.mIsDefault && datas.size() > 1) {
                changeFirstAndLast(datas);
            }
        } else {
            hideLoading();
            initRecyclerView(data);
            postAddressDefaultEvent(event.mAddressBean);
        }
    }

    /**
     * Exchanges the field values of the first and last beans rather than the list entries, using
     * mid as a temporary copy of the first. Only the seven fields copied here move between the two
     * beans.
     */
    private void changeFirstAndLast(List<AddressBean> datas) {
        AddressBean frist = datas.get(0);
        AddressBean last = datas.get(datas.size() - 1);
        AddressBean mid = new AddressBean();
        mid.setAddress(frist.getAddress());
        mid.setUser(frist.getUser());
        mid.setId(frist.getId());
        mid.setPhone(frist.getPhone());
        mid.setPname(frist.getPname());
        mid.setCname(frist.getCname());
        mid.setRname(frist.getRname());

        frist.setAddress(last.getAddress());
        frist.setUser(last.getUser());
        frist.setId(last.getId());
        frist.setPhone(last.getPhone());
        frist.setPname(last.getPname());
        frist.setCname(last.getCname());
        frist.setRname(last.getRname());

        datas.get(datas.size() - 1).setAddress(mid.getAddress());
        datas.get(datas.size() - 1).setUser(mid.getUser());
        datas.get(datas.size() - 1).setId(mid.getId());
        datas.get(datas.size() - 1).setPhone(mid.getPhone());
        datas.get(datas.size() - 1).setPname(mid.getPname());
        datas.get(datas.size() - 1).setCname(mid.getCname());
        datas.get(datas.size() - 1).setRname(mid.getRname());
    }

    /**
     * When one row remains it is removed whatever event.position says, and the empty state plus an
     * address-less default event follow. Otherwise the row at event.position is removed and, if
     * that was index 0, the new first row is posted as the default.
     */
    public void onEventMainThread(DeleteAddressEvent event) {
        if (mUniversalAdapter != null) {
            List<AddressBean> data = mUniversalAdapter.getDatas("address");
            if (data.size() == 1) {
                data.remove(0);
                mUniversalAdapter.notifyDataSetChanged();
                showEmpty(null, null);
                postEmptyAddressDefaultEvent();
            } else {
                data.remove(event.position);
                mUniversalAdapter.notifyDataSetChanged();
                if (event.position == 0) {
                    postAddressDefaultEvent(data.get(0));
                }
            }

        }
    }

    /**
     * The event's mAddressEntity is left unset, which is how listeners can tell that no address is
     * left.
     */
    private void postEmptyAddressDefaultEvent() {
        AddressDefaultEvent addressDefaultEvent = new AddressDefaultEvent();
        EventBus.getDefault().post(addressDefaultEvent);
    }


    /**
     * Converts the list bean into a PlaceOrderBean.AddressBean. The id is held as a String here
     * and parsed to int, so a non-numeric id throws NumberFormatException.
     */
    private void postAddressDefaultEvent(AddressBean addressBean) {
        AddressDefaultEvent addressDefaultEvent = new AddressDefaultEvent();
        PlaceOrderBean.AddressBean addressEntity = new PlaceOrderBean.AddressBean();
        addressEntity.setId(Integer.parseInt(addressBean.getId()));
        addressEntity.setAddress(addressBean.getAddress());
        addressEntity.setUser(addressBean.getUser());
        addressEntity.setPhone(addressBean.getPhone());
        addressEntity.setPname(addressBean.getPname());
        addressEntity.setCname(addressBean.getCname());
        addressEntity.setRname(addressBean.getRname());
        addressDefaultEvent.mAddressEntity = addressEntity;
        EventBus.getDefault().post(addressDefaultEvent);
    }

    /**
     * Asks for confirmation first. Only the positive button starts the presenter's delete with the
     * current uid and the event's id and position.
     */
    public void onEventMainThread(AddressDeleteActioEvent event) {
        AlertDialogUtils.show(this, "提示", "确认要删除该地址吗", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mAddressPresenter.deleteAddress(mUserStorage.getUid(), event.id, event.position);
            }
        });
    }

    /**
     * Passes the address fields, list position and int-parsed id to the edit screen in a Bundle;
     * the position lets a later ModAddressEvent find the same row.
     */
    public void onEventMainThread(AddressEditActioEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("name", event.mAddressBean.getUser());
        bundle.putString("phone", event.mAddressBean.getPhone());
        bundle.putString("cname", event.mAddressBean.getCname());
        bundle.putInt("position", event.position);
        bundle.putInt("id", Integer.parseInt(event.mAddressBean.getId()));
        bundle.putString("pname", event.mAddressBean.getPname());
        bundle.putString("rname", event.mAddressBean.getRname());
        bundle.putString("address", event.mAddressBean.getAddress());
        Router.build("AddressEditActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
    }

    /**
     * Copies the edited fields into the existing bean at event.position instead of replacing it,
     * then redraws. The event is ignored before the adapter exists.
     */
    public void onEventMainThread(ModAddressEvent event) {
        if (mUniversalAdapter != null) {
            List<AddressBean> datas = mUniversalAdapter.getDatas("address");
            AddressBean addressBean = datas.get(event.position);
            AddressBean bean = event.mAddressBean;
            addressBean.setId(bean.getId());
            addressBean.setUser(bean.getUser());
            addressBean.setPhone(bean.getPhone());
            addressBean.setPname(bean.getPname());
            addressBean.setCname(bean.getCname());
            addressBean.setRname(bean.getRname());
            addressBean.setAddress(bean.getAddress());
            mUniversalAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends the set-default request through the presenter with the current uid and the event's id
     * and row position.
     */
    public void onEventMainThread(AddressDefaultActionEvent event) {
        mAddressPresenter.addressDefault(mUserStorage.getUid(),event.id,event.position);

    }

    /**
     * Performs the same field-by-field swap as changeFirstAndLast, but between row 0 and the given
     * position. For example, [A,B,C] with position 2 becomes [C,B,A]. Position 0 leaves the data
     * unchanged because the row is swapped with itself.
     */
    public void setDefaultForPosition(int position, List<AddressBean> datas) {
        AddressBean frist = datas.get(0);
        AddressBean last = datas.get(position);
        AddressBean mid = new AddressBean();
        mid.setAddress(frist.getAddress());
        mid.setUser(frist.getUser());
        mid.setId(frist.getId());
        mid.setPhone(frist.getPhone());
        mid.setPname(frist.getPname());
        mid.setCname(frist.getCname());
        mid.setRname(frist.getRname());

        frist.setAddress(last.getAddress());
        frist.setUser(last.getUser());
        frist.setId(last.getId());
        frist.setPhone(last.getPhone());
        frist.setPname(last.getPname());
        frist.setCname(last.getCname());
        frist.setRname(last.getRname());

        datas.get(position).setAddress(mid.getAddress());
        datas.get(position).setUser(mid.getUser());
        datas.get(position).setId(mid.getId());
        datas.get(position).setPhone(mid.getPhone());
        datas.get(position).setPname(mid.getPname());
        datas.get(position).setCname(mid.getCname());
        datas.get(position).setRname(mid.getRname());
    }
}
