/*
 * Shows the shipping details of one order, identified by the "sn" string extra of the launching
 * intent. The presenter is created first, then initView wires the title bar and a vertical list
 * backed by infolistBeens, and initData asks the presenter for the order's logistics using the
 * stored user id. The presenter's success callback returns a single bean to setLogisticsInfo,
 * which fills the company, driver and status areas and appends the bean's tracking entries to the
 * list. The company and driver phone numbers open the dialer when tapped.
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;

@Route("LogisticsInfoActivity")
public class LogisticsInfoActivity extends BaseActivity implements LogisticsInfoView, View.OnClickListener {

    @BindView(R.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R.id.im_conpany)
    ImageView imConpany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_wait_deliver)
    LinearLayout llWaitDeliver;
    @BindView(R.id.recy_logisticsinfo)
    RecyclerView recyLogisticsinfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_drivertoget)
    TextView tv_drivertoget;
    private LogisticsInfoPresenter logisticsInfoPresenter;
    private UniversalAdapter universalAdapter;
    private int limit = 10;
    private int index = 0;
    private String sn = "";
    /**
     * Backs the tracking list: the adapter is registered with this list under "key", and
     * setLogisticsInfo appends to it, so each successful response adds its entries after any
     * already shown.
     */
    private ArrayList<LogisticsInfoBean.InfolistBean> infolistBeens = new ArrayList<>();
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.im_driver_face)
    ImageView imDriverFace;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @Override
    public void setLogisticsInfo(final LogisticsInfoBean logisticsInfoBean) {
        // The title replaces the layout's text only when non-empty; an empty title leaves whatever
        // the layout shows.
        if (logisticsInfoBean.getTitle().length() > 0) {
            tvInfo.setText(logisticsInfoBean.getTitle());
        }
        // Only order state "1" reveals the waiting block and its date; for any other state that
        // block keeps the visibility the layout gives it.
        if (logisticsInfoBean.getOrder_state().equals("1")) {
            llWaitDeliver.setVisibility(View.VISIBLE);
            tvDate.setText(logisticsInfoBean.getDate());
        }
        // A non-empty driver name is what decides that a driver has taken the order; with no name
        // the driver block is hidden and a no-driver message is shown in its place.
        if (!TextUtils.isEmpty(logisticsInfoBean.getDriveror().getName())) {
            llDriver.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadFaceCircleImageView(logisticsInfoBean.getDriveror().getFace(), imDriverFace);
            tvName.setText(logisticsInfoBean.getDriveror().getName());
            tvNumber.setText(logisticsInfoBean.getDriveror().getCarnumber());
            // Each call sets a new listener over the previous one, so a tap dials the driver
            // number from the latest response.
            ll_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TelPhone(logisticsInfoBean.getDriveror().getTel());
                }
            });
        } else {
            llDriver.setVisibility(View.GONE);
            tv_drivertoget.setText("您的订单暂未有司机接单");
        }

        tvState.setText(GetState(logisticsInfoBean.getOrder_state()));
        tvCompany.setText(logisticsInfoBean.getCompany());
        tvSn.setText(logisticsInfoBean.getSn());
        tvTel.setText(logisticsInfoBean.getTel());
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TelPhone(logisticsInfoBean.getTel());
            }
        });
        ImageLoaderUtils.loadImageView(logisticsInfoBean.getPic(), imConpany);
        // Entries are appended only when the list is present and non-empty; false tells the
        // adapter no further page follows, which matches the load-more switch turned off in
        // initView.
        if (logisticsInfoBean.getInfolist() != null && logisticsInfoBean.getInfolist().size() > 0) {
            infolistBeens.addAll(logisticsInfoBean.getInfolist());
            universalAdapter.notifyMoreFinish(false);
        }
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // Built here because initView uses the presenter for the title bar and attachView, so this
        // step has to run before it.
        logisticsInfoPresenter = new LogisticsInfoPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected void initView() {
        layoutTop.setTitle("查看物流");
        layoutTop.setRightEnable(false);
        layoutTop.setLeftOnClickListener(logisticsInfoPresenter);
        logisticsInfoPresenter.attachView(this);
        universalAdapter = new UniversalAdapter();
        // Auto load-more is off: the tracking list comes from a single request and never pages.
        universalAdapter.setAutoLoadMoreEnable(false);
        universalAdapter.registerHolder("key", infolistBeens, new LogisticsInfoProvider(this, R.layout.holder_flow));
        recyLogisticsinfo.setLayoutManager(new LinearLayoutManager(this));
        recyLogisticsinfo.setAdapter(universalAdapter);
        // The launching intent must carry extras with an "sn" string; getExtras() returns null for
        // an intent with no extras, and this line would then throw. initData reads sn after it is
        // set here.
        sn = getIntent().getExtras().getString("sn");
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_logisticsinfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored uid is parsed as a decimal int; a non-numeric uid makes Integer.valueOf throw
        // NumberFormatException.
        logisticsInfoPresenter.OrderLogistics(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), sn);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    /**
     * Maps the order state codes "1" to "4" to their display labels; any other code keeps the
     * default unknown-state label. state must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    private String GetState(String state) {
        String s = "未知状态";
        switch (state) {
            case "1":
                s = "未配送";
                break;
            case "2":
                s = "已经发货";
                break;
            case "3":
                s = "已经收货";
                break;
            case "4":
                s = "已经退货";
                break;
        }
        return s;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
     * example "5550100" becomes the URI tel:5550100.
     */
    private void TelPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
