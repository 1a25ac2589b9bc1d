/*
 * Shows an order total and the user's remaining balance, lets the user pick one of three payment
 * options, and forwards every tap to the injected DoPayPresenter, which reports back through the
 * DoPayView methods implemented here. Intent extras read in initIntentData hold the total, the
 * order serials, flag, position and payLocalRepair, and the presenter reads them back through
 * getters. initView needs mDoPayPresenter and mUserStorage already injected, and it attaches the
 * view before initData calls the presenter. A password popup hashes the entry and starts one of
 * two presenter payments. For WeChat, a signed bean from the presenter becomes a PayReq, and the
 * outcome arrives as a PayResultEvent over EventBus.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.PopwinsowEdpass;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.event.PayResultEvent;
import com.chenenyu.router.annotation.Route;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Registered with the router under the plain string DoPayActivity, so callers open it by that name
 * and should pass the extras read in initIntentData.
 */
@Route("DoPayActivity")
public class DoPayActivity extends BaseActivity implements DoPayView {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    @BindView(R2.id.iv_amount)
    ImageView mIvAmount;
    @BindView(R2.id.ll_amount)
    LinearLayout mLlAmount;
    /**
     * Row taps only forward to the presenter; the selection icons change only when something calls
     * refreshUI.
     */
    @OnClick(R2.id.ll_amount)
    void onClickForLlAmount() {
        mDoPayPresenter.onClickForLlAmount();
    }

    @BindView(R2.id.iv_bank)
    ImageView mIvBank;
    @BindView(R2.id.ll_bank)
    LinearLayout mLlBank;
    @OnClick(R2.id.ll_bank)
    void onClickForLlBank() {
        mDoPayPresenter.onClickForLlBank();
    }

    @BindView(R2.id.iv_platform)
    ImageView mIvPlatform;
    @BindView(R2.id.ll_platform)
    LinearLayout mLlPlatform;
    @OnClick(R2.id.ll_platform)
    void onClickForLlPlatform() {
        mDoPayPresenter.onClickForLlPlatform();
    }

    @BindView(R2.id.tv_pay)
    TextView mTvPay;
    @OnClick(R2.id.tv_pay)
    void onClickForTvPay() {
        // Passes the mode read from the intent (0 when the extra is absent) so the presenter can
        // choose how to pay.
        mDoPayPresenter.onClickForTvPay(payLocalRepair);
    }

    @Inject
    DoPayPresenter mDoPayPresenter;

    @Inject
    UserStorage mUserStorage;

    @BindView(R2.id.vs_bg)
    ViewStub mVsBg;

    /**
     * Both are -1 when the extra is missing; this class only hands them back through getFlag and
     * getPosition.
     */
    private int mFlag, mPosition;

    /**
     * The total stays a string and is shown as it is; if the extra is missing, the string
     * concatenation in initView shows the text null.
     */
    private String mTotal,mSnlist;

    private View mBg;

    @Override
    protected void initIntentData() {
        mTotal = getIntent().getStringExtra("total");
        mSnlist = getIntent().getStringExtra("snlist");
        mFlag = getIntent().getIntExtra("flag",-1);
        mPosition = getIntent().getIntExtra("position",-1);
        // 0 by default; the value 1 makes the password popup call payLocalRepair instead of
        // payLocal.
        payLocalRepair = getIntent().getIntExtra("payLocalRepair",0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_do_pay;
    }

    @Override
    public void initInjector() {
        // Combines application-level bindings with an ActivityModule built on this activity;
        // inject then fills mDoPayPresenter and mUserStorage through
        // DoPayActivity_MembersInjector.
        DoPayComponent build = DaggerDoPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .doPayModule(new DoPayModule())
                .build();
        build.inject(this);

    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy, so PayResultEvents reach only a live
        // activity.
        EventBus.getDefault().register(this);
        mLayoutTop.setTitle("付款详情");
        mLayoutTop.setRightEnable(false);
        // The presenter handles the toolbar's back button; onBackPressed routes to the same
        // onLeftClick.
        mLayoutTop.setLeftOnClickListener(mDoPayPresenter);
        // Shows a small red currency sign, the total in large red text, and the unit in a small
        // muted color.
        mTvTotal.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>"+mTotal+"</font></big><small><font color='#90000000'>  元</font></small>"));
        // getUser() must not return null here, or the screen fails while it is being set up.
        mTvAmount.setText("(剩余："+ mUserStorage.getUser().getAmount()+ "元)");
        // Attached before initData runs, so the presenter's first call already has a view to
        // report to.
        mDoPayPresenter.attachView(this);

        // The app must be registered with this id before getWeiSignId sends a request through api;
        // each PayReq also carries the same id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Opens the screen in the same state a tap on the bank row would produce.
        mDoPayPresenter.onClickForLlBank();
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
    protected void onDestroy() {
        // After super, the order is: stop event delivery, drop the presenter's subscriptions, then
        // detach, so late results cannot reach a destroyed view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDoPayPresenter.unSebscribersAll();
        mDoPayPresenter.detachView();
    }

    /**
     * Resets all three icons, then marks one of them: 0 is the balance row, 1 the bank row, 2 the
     * platform row. For example, flag 1 leaves only mIvBank selected, and any other value leaves
     * none selected.
     */
    @Override
    public void refreshUI(int flag) {
        mIvAmount.setImageResource(R.mipmap.address_normal);
        mIvBank.setImageResource(R.mipmap.address_normal);
        mIvPlatform.setImageResource(R.mipmap.address_normal);
        if (flag  == 0){
            mIvAmount.setImageResource(R.mipmap.address_select);
        } else if (flag == 1){
            mIvBank.setImageResource(R.mipmap.address_select);
        }else if(flag == 2){
            mIvPlatform.setImageResource(R.mipmap.address_select);
        }
    }

    @Override
    public void getWeiSignId(WeiPaySignBean weiPayBean) {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("appid", weiPayBean.getAppid());
        parameters.put("partnerid", weiPayBean.getPartnerid());
        parameters.put("prepayid", weiPayBean.getPrepayid());
        parameters.put("package ", weiPayBean.getPackages());
        parameters.put("noncestr", weiPayBean.getNoncestr());
        parameters.put("timestamp", weiPayBean.getTimestamp());
        // The signature is taken from the bean unchanged and is not computed here, so the request
        // fields below must be the values it was made over.
        String sign = weiPayBean.getSign();
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = weiPayBean.getPartnerid();
        req.prepayId = weiPayBean.getPrepayid();
        req.nonceStr = weiPayBean.getNoncestr();
        // PayReq.timeStamp is a String, so the bean's value is converted by concatenation.
        req.timeStamp = weiPayBean.getTimestamp() + "";
        // A fixed package value in place of the bean's getPackages().
        req.packageValue = "Sign=WXPay";


        req.sign = sign;
        // sendReq only hands the request to the WeChat SDK; this method never sees the payment
        // outcome.
        api.sendReq(req);
    }

    @Override
    public String getTotal() {
        return mTotal;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Does not finish directly; the presenter decides, as it does for the toolbar's left
        // button.
        mDoPayPresenter.onLeftClick(null);
    }

    @Override
    public void showAlert() {
        // The presenter acts as the dialog's listener for the confirm button.
        AlertDialogUtils.show(this,"提示","确定放弃支付吗？","确定", mDoPayPresenter);
    }

    @Override
    public String getSn() {
        return mSnlist;
    }

    @Override
    public int getFlag() {
        return mFlag;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }


    /**
     * EventBus delivers to this method on the main thread; the event's isBb() flag decides between
     * success and failure.
     */
    public void onEventMainThread(PayResultEvent payResultEvent) {
        payResult(payResultEvent.isBb());
    }

    @Override
    public void showBg(boolean isShow) {
        if (mBg != null) {
            if (isShow) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRightTopPopwindow(PopwinsowEdpass rightTopPopWindow) {
        // Builds a new popup each time and does not use the passed-in instance.
        PopwinsowEdpass pop = new PopwinsowEdpass(this, this) {

            @Override
            public void onCompter(String passWord) {
                // Only the value 1 selects payLocalRepair; 0 or any other value uses payLocal. The
                // password is MD5-hashed before either call, so the presenter never receives the
                // plain text.
                if (payLocalRepair == 1){
                    mDoPayPresenter.payLocalRepair(mUserStorage.getUid(),getSn(), SecurityUtil.getMD5(passWord));
                }else{
                    mDoPayPresenter.payLocal(mUserStorage.getUid(),getSn(), SecurityUtil.getMD5(passWord));
                }
            }
        };
        // Anchored to the view with id vs_bg and aligned to the end edge.
        pop.showAs(findViewById(R.id.vs_bg), Gravity.END);

    }

    /**
     * Its initial 0 is replaced by the intent value in initIntentData.
     */
    private int payLocalRepair = 0;
    @Override
    public int getPayLocalRepair() {
        return payLocalRepair;
    }

    /**
     * 支付结果
     */
    public void payResult(boolean result) {
        String msg = "支付失败";
        // On success the presenter is told before the activity finishes; on failure nothing else
        // happens. The toast below is shown in both cases.
        if (result) {
            msg = "支付成功";
            mDoPayPresenter.paySuccess();
            activityFinish();
        } else {
        }

        ToastUtil.toast(msg);
    }

    /***********************************
     * 微信支付开始
     *****************************************/

    private IWXAPI api;


    /*************************** 微信支付结束 ***********************************/

}
