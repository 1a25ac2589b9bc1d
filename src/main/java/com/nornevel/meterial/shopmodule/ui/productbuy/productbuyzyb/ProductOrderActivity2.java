/*
 * Shows the order confirmation screen: it reads ids from the launching intent, has the injected
 * presenter load the order, and renders the orders, an address header and the total. Per-order
 * actions arrive as EventBus events; a ProductActionEvent stores the order index in
 * currentPosition and opens the delivery-type popup, the invoice screen or a date picker, each of
 * which writes its result back into the order at that index. allprice holds the shown total,
 * starting from the server total and moved by an order's postage when the delivery type changes.
 * initView registers with EventBus and attaches the presenter before initData runs; onDestroy
 * undoes both.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.AddressDefaultEvent;
import com.nornevel.meterial.shopmodule.bean.event.ProductActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.ProductNotifyEvent;
import com.nornevel.meterial.shopmodule.bean.event.ProductOrderCloseEvent;
import com.nornevel.meterial.shopmodule.bean.event.UserAddressEvent;
import com.nornevel.meterial.shopmodule.utils.CallPhoneUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Route("ProductOrderActivity")
public class ProductOrderActivity2 extends BaseActivity implements ProductOrderView2 {

    @Inject
    ProductOrderPresenter2 mProductOrderPresenter;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.lt)
    LayoutTop mLt;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Inject
    UserStorage mUserStorage;

    private String from= "";
    private String mId;
    private String mAttrid;
    private String mCount;
    private String mGid;
    private ProductOrderAdapter productOrderAdapter;
    private double allprice = 0;
    private PopWindowUtils mPopWindowUtils;
    private View mPopView;
    private TextView mPopTvTitle;
    private View mViewTop;
    private RecyclerView mPopRecycler;
    private TextView mTvSubmit;
    private UniversalAdapter mPopUniversalAdapter;
    private int currentPosition;
    private int historyCheckedIndex;
    private View addressView;
    private LinearLayout ll_tel;
    private TextView tv_tel;
    @OnClick(R.id.tv_submit)
    void onClickForTvSubmit(){
        // Submitting the order is left entirely to the presenter, which reads what it needs back
        // through the view getters below.
        mProductOrderPresenter.onClickForTvSubmit();
    }

    @Override
    protected void initIntentData() {
        // The "from" extra defaults to an empty string, so the equals check in initData works even
        // when it is absent.
        from = getIntent().getExtras().getString("from",  "");
        mId = getIntent().getStringExtra("id");
        mCount = getIntent().getStringExtra("count");
        mGid = getIntent().getStringExtra("gid");
        mAttrid = getIntent().getStringExtra("attrid");

        // Only when both id and count are empty is the page closed; either one alone is enough to
        // go on loading.
        if (TextUtils.isEmpty(mId) && TextUtils.isEmpty(mCount)) {// id为空，同时数量为空，就关闭页面
            ToastUtil.toast("数据异常，关闭此页面");
            activityFinish();
        }
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_product_order;
    }

    @Override
    public void initInjector() {
        ProductOrderComponent2 productOrderComponent = DaggerProductOrderComponent2.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .productOrderModule2(new ProductOrderModule2())
                .build();

        productOrderComponent.inject(this);
    }

    @Override
    protected void initView() {
        Calendar c = Calendar.getInstance();
        now_year = c.get(Calendar.YEAR);
        now_month = c.get(Calendar.MONTH)+1;
        now_day = c.get(Calendar.DAY_OF_MONTH);

        EventBus.getDefault().register(this);
        mNetView.setOnListener(mProductOrderPresenter);
        mLt.setLeftOnClickListener(mProductOrderPresenter);
        mLt.setRightEnable(false);
        mLt.setTitle("确定订单");
        mProductOrderPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Coming from the shopping cart, only the user id and the id are sent; every other caller
        // also passes gid, count and attrid for a single product purchase.
        if (from.equals("ShopcartFragment")){
            mProductOrderPresenter.productOrder(mUserStorage.getUid(), mId);
        } else
        mProductOrderPresenter.productOrder(mUserStorage.getUid(), mId,mGid,mCount,mAttrid);
    }

    @Override
    public void showLoading(String tip) {
        // The loading, error and complete states all swap the NetView with the list and the bottom
        // bar, so only one of the two is visible at a time.
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.LOAD);

        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mNetView.setCurrentState(NetView.COMPELETE);
        mNetView.setVisibility(View.GONE);

        mRecyclerView.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty(String emptyMsgb,View.OnClickListener onClickListener) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending presenter subscriptions are cancelled before the view is detached, so no late
        // result is delivered to this destroyed activity.
        mProductOrderPresenter.unSebscribersAll();
        mProductOrderPresenter.detachView();
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    public void refreshUi(List<PlaceOrderBean.OrderListBean> datas, PlaceOrderBean.AddressBean address, String total) {
        // Double.parseDouble throws on a null or non-numeric total. This value resets any postage
        // previously added on top of the old total.
        allprice = Double.parseDouble(total);

        // The first call builds the adapter, inflates the address header and keeps its holder;
        // later calls only swap the data and refresh the header, so the header is added once.
        if(productOrderAdapter == null){
            productOrderAdapter = new ProductOrderAdapter();
            addressView = LayoutInflater.from(this).inflate(R.layout.holder_product_order_header,null);
            productOrderTopViewHolder = new ProductOrderTopViewHolder(this,addressView);
            productOrderAdapter.addHeaderView(addressView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(productOrderAdapter);

            productOrderAdapter.setNewData(datas);
            productOrderTopViewHolder.refreshUi(address);
        }else{
            productOrderAdapter.setNewData(datas);
            productOrderTopViewHolder.refreshUi(address);
            productOrderAdapter.notifyDataSetChanged();
        }

        mTvTotal.setText(Html.fromHtml("<small color='black'>合计 ： </small>" + "<small><font color='red'>¥</font></small><big><font color='red'>" + allprice + "</font></big>"));
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getAttrid() {
        return mAttrid;
    }

    @Override
    public String getCount() {
        return mCount;
    }

    @Override
    public String getGid() {
        return mGid;
    }

    @Override
    public String getAddressId() {
        // Returns null when the order bean or its address is not loaded yet; otherwise the numeric
        // id is turned into a string by concatenation.
        String addressId = null;

        if (mProductOrderPresenter.getmProductOrderBean() != null
                && mProductOrderPresenter.getmProductOrderBean().getAddress() != null){
            addressId = mProductOrderPresenter.getmProductOrderBean().getAddress().getId() + "";
        }

        return addressId;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public String getCurrentDate() {
        // now_month is already one-based because initView adds 1 to Calendar.MONTH; the parts are
        // not zero-padded, unlike the text built by getTime.
        return now_year + "年" + now_month + "月" + now_day + "日";
    }

    public void onEventMainThread(ProductOrderCloseEvent event){
        KeyBoardUtils.closeKeybord(this);
    }


    public void onEventMainThread(UserAddressEvent event) {
        // Only the activity AppManager reports as current opens the address list, so an instance
        // further back in the stack ignores the event.
        if (AppManager.getAppManager().currentActivity() == this) {
            Router.build("AddressActivity").anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }


    public void onEventMainThread(AddressDefaultEvent  event) {
        // addressView is only set after the first refreshUi, so an address event arriving before
        // the order has loaded is ignored; otherwise the new address is stored, shown in the
        // header and the order is requested again.
        if(addressView != null){
            mProductOrderPresenter.getmProductOrderBean().setAddress(event.mAddressEntity);
            productOrderTopViewHolder.refreshUi(event.mAddressEntity);
            initData(null);
        }
    }

    public void onEventMainThread(ProductActionEvent event){
        // The index must be stored before the popup or picker opens, because the delivery, invoice
        // and date results are all written to the order at currentPosition.
        currentPosition = event.position;
        showPopwindows(event.flag);
    }

    private void showPopwindows(int flag) {
        // Flag 1 opens the delivery-type popup, flag 2 the invoice screen, and any other value the
        // date picker.
        if (flag == 1) {
            if (mPopView == null) {
                mPopView = View.inflate(this, R.layout.pop_notes, null);
            }
            //初始化pop
            boolean hasData = initPopView(mPopView,flag);
            // The popup window is created once, and only after initPopView reports data, so an
            // order without delivery types never builds or shows it.
            if (hasData && mPopWindowUtils == null) {
                mPopWindowUtils = new PopWindowUtils.PopupWindowBuilder(this)
                        .setView(mPopView)
                        .setAnimationStyle(R.style.bottomPops)
                        .setFocusable(true)
                        .setOnDissmissListener(
                                new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        WindowUtils.setScreenBgLight(ProductOrderActivity2.this);
                                    }
                                })
                        .setOutsideTouchable(true)
                        .create();
            }
            // Showing is skipped while the popup is already visible; the background is darkened
            // here and lightened again by the dismiss listener.
            if (hasData && mPopWindowUtils != null && !mPopWindowUtils.getPopupWindow().isShowing()) {
                mPopWindowUtils.showAtLocation(mLlRoot, 8388615, 0, 0);
                WindowUtils.setScreenBgDarken(this);
            }
        }else if (flag == 2){
            startInvoiceActivity();
        }else {
            initCustomTimePicker();
        }
    }

    private void startInvoiceActivity() {
        PlaceOrderBean bean = mProductOrderPresenter.getmProductOrderBean();
        // Without an address, 0 is sent as the address id.
        int addressId = 0;
        if (bean.getAddress() != null){
            addressId = bean.getAddress().getId();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",true);
        bundle.putInt("addressId",addressId);
        bundle.putInt("type",1);
        bundle.putBoolean("isChoose",true);



        // Request code 200 starts the screen for a result; onActivityResult acts on any RESULT_OK
        // result and writes it into the current order.
        Router.build("InvoiceActivity")
                .with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .requestCode(200)
                .go(this);
    }

    private void initCustomTimePicker() {
        // The picker is built once, so its date range and first label come from the date captured
        // in initView, even if the screen stays open across midnight.
        if(pvCustomTime == null){
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so now_month-1 converts back; the end of the range
            // is month 11, the last day of next year.
            startDate.set(now_year, now_month-1,now_day);
            Calendar endDate = Calendar.getInstance();
            endDate.set(now_year + 1, 11, 31);
            //时间选择器 ，自定义布局
            pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The formatted date is shown in the picker's label and stored on the order at
                    // currentPosition, then the list is refreshed to display it.
                    String time = getTime(date);
                    mTvData.setText(time);
                    if(productOrderAdapter != null){
                        PlaceOrderBean.OrderListBean   bean = productOrderAdapter.getData().get(currentPosition);
                        bean.setDate(time);

                        productOrderAdapter.notifyDataSetChanged();
                    }
                }
            }).setContentSize(18)
                    .setDate(selectedDate)
                    .setRangDate(startDate,endDate)
                    .setLayoutRes(R.layout.pop_date, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                            mTvData = (TextView)v.findViewById(R.id.tv_data);
                            mTvData.setText(now_year + "年" +now_month+ "月" +now_day + "日");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData hands the selected date to the onTimeSelect
                                    // listener above before the picker is dismissed.
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(false)
                    .setDividerColor(Color.GRAY)
                    .build();
        }
        pvCustomTime.show();

    }

    private String getTime(Date date) { //可根据需要自行截取数据显示、
        // The yyyy-MM-dd text is split on the dashes and each part gets its own suffix in order,
        // so a month of 3 becomes "03" plus the month suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] split = format.format(date).split("-");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            if(i == 0){
                sb.append(split[i] + "年");
            }else if(i == 1){
                sb.append(split[i] + "月");
            }else{
                sb.append(split[i] + "日");
            }
        }
        return sb.toString();

    }

    private TimePickerView pvCustomTime;
    private TextView mTvData;
    /**
     * Set once in initView; now_month is one-based, so a Calendar.MONTH of 2 is stored as 3.
     */
    private int now_year;
    private int now_month;
    private int now_day;
    private ProductOrderTopViewHolder productOrderTopViewHolder;




    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private boolean initPopView(View popView,int flag) {
        // mViewTop doubles as the "already set up" marker, so the popup's views are looked up and
        // its listeners attached only once, while the contents are refreshed on every call.
        if (mViewTop == null) {
            mPopTvTitle = (TextView) popView.findViewById(R.id.tv_title);
            mViewTop = popView.findViewById(R.id.v_top);
            mPopRecycler = (RecyclerView) popView.findViewById(R.id.recycler_view);
            mTvSubmit = (TextView) popView.findViewById(R.id.tv_submit);
            ll_tel = (LinearLayout) popView.findViewById(R.id.ll_tel);
            tv_tel = (TextView) popView.findViewById(R.id.tv_tel);


            mPopRecycler.setLayoutManager(new LinearLayoutManager(this));
            mPopRecycler.addItemDecoration(new DividerItemDecoration(
                    this, DividerItemDecoration.VERTICAL));

            initPopListener();
        }

        return refreshUIForPop(flag);
    }

    // 刷新pop
    private boolean refreshUIForPop(int flag) {
        // Remembers the last checked delivery type so a dismiss can restore it. If nothing is
        // checked, it is -1 and nothing is restored.
        if (flag == 1){
            // When several entries are checked, the loop keeps the index of the last one.
            List<PlaceOrderBean.OrderListBean.DeliveryTypeBean> datas = mProductOrderPresenter.getSignTypeData();
            historyCheckedIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).isChecked()){
                    historyCheckedIndex = i;
                }
            }
            // The phone number belongs to the order at currentPosition; tapping the row asks for
            // confirmation in a dialog before dialling it.
            final String telphone = mProductOrderPresenter.currenttel(currentPosition);
            ll_tel.setVisibility(View.VISIBLE);
            ll_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogUtils.show(ProductOrderActivity2.this, "拨打电话", telphone,
                            "拨号", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CallPhoneUtils.call(ProductOrderActivity2.this,telphone);
                                }
                            });

                }
            });
            tv_tel.setText(telphone);
            // An empty number is replaced by placeholder text, but the click listener still holds
            // the empty value.
            if (TextUtils.isEmpty(telphone)){
                tv_tel.setText("暂无电话");
            }

            if (datas != null && datas.size() > 0) {
                // A new adapter is created on every opening, so the popup always shows the current
                // delivery-type list with its checked states.
                mPopUniversalAdapter = new UniversalAdapter();
                mPopUniversalAdapter.setAutoLoadMoreEnable(false);
                mPopUniversalAdapter.registerHolder("core", datas, new ProductPopProvider(this,R.layout.holder_pops));

                mPopRecycler.setAdapter(mPopUniversalAdapter);
            } else {
                // Returning false keeps showPopwindows from creating or showing the popup for an
                // order without delivery types.
                return false;
            }
        }else if (flag == 2){
            List<PlaceOrderBean.InvoiceTypeBean> datas = mProductOrderPresenter.getNotesData();
            if (datas == null || datas.size() <= 0) {
                return false;
            }
        }

        // The presenter is told which popup is open only when data was found.
        mProductOrderPresenter.currentPopFlag(flag);

        return true;
    }

    private void initPopListener() {
        // Tapping the area above the list cancels: every entry is unchecked and the one remembered
        // in historyCheckedIndex is checked again, undoing choices made while the popup was open.
        mViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopWindowUtils != null){
                    mPopWindowUtils.dissmiss();
                    List<PlaceOrderBean.OrderListBean.DeliveryTypeBean> datas = mProductOrderPresenter.getSignTypeData();
                    for (PlaceOrderBean.OrderListBean.DeliveryTypeBean bean: datas) {
                        bean.setChecked(false);
                    }
                    if (historyCheckedIndex >= 0) {
                        datas.get(historyCheckedIndex).setChecked(true);
                    }
                }
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopWindowUtils != null){
                    mPopWindowUtils.dissmiss();
                }
                List<PlaceOrderBean.OrderListBean.DeliveryTypeBean> signTypeData = mProductOrderPresenter.getSignTypeData();

                for (PlaceOrderBean.OrderListBean.DeliveryTypeBean deliveryTypeEntity :signTypeData) {
                    // The addprice flag makes the postage count at most once: with a total of 100
                    // and postage 10, checking the type with id 3 gives 110, confirming again
                    // leaves 110, and switching to another type brings it back to 100.
                    if(deliveryTypeEntity.isChecked() && deliveryTypeEntity.getId() == 3){
                        if(!deliveryTypeEntity.isAddprice()){
                            deliveryTypeEntity.setAddprice(true);
                            // The postage is read from the order at currentPosition, so it must be
                            // the same order whose delivery types were just edited.
                            double postAge =   mProductOrderPresenter.getmProductOrderBean().getOrderList().get(currentPosition).getPostAge();
                            allprice = allprice + postAge;
                            mTvTotal.setText(Html.fromHtml("<small color='black'>合计 ： </small>" + "<small><font color='red'>¥</font></small><big><font color='red'>" + allprice + "</font></big>"));
                        }

                    }else
                    {
                        if(deliveryTypeEntity.isAddprice()){
                            deliveryTypeEntity.setAddprice(false);
                            double postAge =   mProductOrderPresenter.getmProductOrderBean().getOrderList().get(currentPosition).getPostAge();
                            allprice = allprice - postAge;

                            mTvTotal.setText(Html.fromHtml("<small color='black'>合计 ： </small>" + "<small><font color='red'>¥</font></small><big><font color='red'>" + allprice + "</font></big>"));
                        }
                    }
                }

                // The list is refreshed so the order rows reflect the delivery type just
                // confirmed.
                updateBottomHolder();

            }
        });
    }

    private void updateBottomHolder(){
      // Nothing is refreshed before refreshUi has created the adapter.
      if (productOrderAdapter == null){
          return;
      }
        if (productOrderAdapter != null) {
            productOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            // A missing addressId reads as -1 and the result is dropped; otherwise the address id,
            // type and invoice header are stored on the order at currentPosition.
            int addressId = data.getIntExtra("addressId",-1);
            int type = data.getIntExtra("type",-1);
            String invoiceheader = data.getStringExtra("invoiceheader");
            if (addressId < 0){
                return;
            }

            if (productOrderAdapter != null){
                PlaceOrderBean bean = mProductOrderPresenter.getmProductOrderBean();
                bean.getOrderList().get(currentPosition).setAddressId(addressId);
                bean.getOrderList().get(currentPosition).setAddressType(type);
                bean.getOrderList().get(currentPosition).setNotes(invoiceheader);

                productOrderAdapter.notifyDataSetChanged();
            }
        }
    }


    public void onEventMainThread(ProductNotifyEvent  event) {
        // Keeps a single selection: every delivery type is unchecked, then only the tapped
        // position is checked. mPopUniversalAdapter must already exist, which refreshUIForPop sets
        // when the popup opens.
        List<PlaceOrderBean.OrderListBean.DeliveryTypeBean> signTypeData = mProductOrderPresenter.getSignTypeData();
        for (PlaceOrderBean.OrderListBean.DeliveryTypeBean bean: signTypeData) {
            bean.setChecked(false);
        }
        signTypeData.get(event.position).setChecked(true);
        mPopUniversalAdapter.notifyDataSetChanged();
    }

}
