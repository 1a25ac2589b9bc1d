/*
 * Recharge screen where the user types an amount and starts a WeChat payment. The presenter both
 * watches the amount field and runs the order flow. A confirm tap calls goPay, and after two
 * server requests the presenter calls back getWeiSignId with the signing data, which is copied
 * into a PayReq and sent through the IWXAPI registered in initView.
 */
package com.nornevel.meterial.ui.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornevel.meterial.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

@Route("RechargeActivity")
public class RechargeActivity extends BaseActivity implements RechargeView, View.OnClickListener {
    private LayoutTop mLayoutTop;
    private EditText mEdMoney;
    private TextView mTvSubmit;

    @Inject
    RechargePresenter presenter;
    int payType = 0;
    @Inject
    UserStorage mUserStorage;
    private IWXAPI api;

    @Override
    public void initInjector() {
                        // Builds a per-activity component on top of the application component and
                        // injects presenter and mUserStorage into this activity. It must run
                        // before initView, which dereferences presenter.
                        DaggerRechargeComponents
                .builder().applicationComponent(BaseApplication.getComponent())
                .activityModule(new ActivityModule(this))
                .rechargeModule(new RechargeModule())
                .build().inject(this);
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    protected void initView() {
        mLayoutTop=(LayoutTop) findViewById(R.id.layout_top);
        mEdMoney=(EditText) findViewById(R.id.ed_money);
        mTvSubmit=(TextView) findViewById(R.id.tv_submit);

        // The presenter doubles as the TextWatcher, so every edit of the amount runs its
        // decimal-format checks.
        mEdMoney.addTextChangedListener(presenter);
        mTvSubmit.setOnClickListener(this);
        // Attaching must come before any presenter callback that calls getMvpView, such as the
        // text checks or the tap handler.
        presenter.attachView(this);
        // The API object is created and registered with the same app id; sendReq in getWeiSignId
        // depends on api being set here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        mLayoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        mLayoutTop.setRightEnable(false);
        mLayoutTop.setTitle("充值");
        mTvSubmit.setText("确认充值");
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    presenter.goPay();

                    break;
            }

    }



    @Override
    public void getWeiSignId(final WeiPaySignBean weiPayBean) {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("appid", weiPayBean.getAppid());
        parameters.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        parameters.put("prepayid", weiPayBean.getPrepayid());
        parameters.put("package", weiPayBean.getPackages());
        parameters.put("noncestr", weiPayBean.getNoncestr());
        parameters.put("timestamp", weiPayBean.getTimestamp());
        // The signature placed in the request is the one the server returned in the bean.
        String sign = weiPayBean.getSign();
        createSign("",parameters);


        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = weiPayBean.getPartnerid();
        req.prepayId = weiPayBean.getPrepayid();
        req.nonceStr = weiPayBean.getNoncestr();
        // String concatenation converts the timestamp into the String field that PayReq expects.
        req.timeStamp = weiPayBean.getTimestamp()+"";
        req.packageValue = weiPayBean.getPackages();
        req.sign = sign;
        api.sendReq(req);
    }

    @Override
    public void getAliSign(String alipayInfo) {

    }

    @Override
    public EditText getEdText() {
        return mEdMoney;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter.isViewAttached())presenter.detachView();
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }
    /**
     * 创建md5摘要,规则是:按参数名称a-z排序,遇到空值的参数不参加签名。
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {

        // Keys come out of the SortedMap in ascending order. For the map built in getWeiSignId the
        // string reads appid=..&noncestr=..&package=..&partnerid=..&prepayid=..&timestamp=..&,
        // leaving out any pair whose value is null or empty and any sign or key entry.
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<Object, Object>> es = parameters.entrySet();
        Iterator<Map.Entry<Object, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            // Every key must be a String, or this cast throws ClassCastException.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The key pair is appended last, with no trailing ampersand, and the whole string is then
        // MD5-hashed and upper-cased. With an empty map the hashed input is just the key pair.
        sb.append("key=" + "YOUR_WECHAT_API_KEY");
        String sign = SecurityUtil.getMD5(sb.toString()).toUpperCase();
        return sign;
    }
}
