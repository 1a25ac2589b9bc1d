/*
 * Receives the WeChat SDK's payment callback, shows a result screen and reports the outcome to the
 * rest of the app through EventBus. The IWXAPI created in initView hands the launching intent, and
 * any later one from onNewIntent, to onResp. onResp toasts the result, posts a PayResultEvent and
 * closes the screen. Separately, initData reads a "success" extra and, when it equals 1, sets the
 * success text and posts refresh events for the order lists along with a positive PayResultEvent.
 */
package com.nornevel.meterial.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.R;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.PayResultEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitPostRefreshEvent;
import com.chenenyu.router.annotation.Route;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

@Route("WXPayEntryActivity")
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	/**
	 * Created in initView and reused by onNewIntent, so onNewIntent relies on initView having
	 * already run.
	 */
	private IWXAPI api;

	private LayoutTop mLayoutTop;
	private ImageView mImg;
	private TextView mTvText;
	private TextView mBtnSub;
	private String sn;
	private String from;
	private String price;

	int success=0;
	int flagg=0;

	@Override
	protected boolean isAddNetView() {
		return false;
	}

	@Override
	protected Bundle saveInstanceState(Bundle bundle) {
		return null;
	}

	@Override
	protected void initIntentData() {

	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.layout_payresult;
	}

	@Override
	public void initInjector() {

	}

	@Override
	protected void initView() {

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// handleIntent takes this as the handler, so a payment response carried in the launch
		// intent is delivered to onResp.
		api.handleIntent(getIntent(), this);

		mLayoutTop= (LayoutTop) findViewById(R.id.layout_top);
		mImg= (ImageView) findViewById(R.id.img);
		mTvText= (TextView) findViewById(R.id.tv_text);
		mBtnSub= (TextView) findViewById(R.id.btn_sub);

		mLayoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
			@Override
			public void onLeftClick(View view) {
                  finish();
			}
		});
		mBtnSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}

	@Override
	protected void initData(Bundle bundle) {


		// Defaults to 0 when the extra is missing, so only an explicit 1 shows the success text
		// and posts the events.
		success = getIntent().getIntExtra("success",0);

		if (success==1){
			mTvText.setText("支付成功");
			EventBus.getDefault().post(new OrderAllRefreshEvent());
			EventBus.getDefault().post(new OrderWaitPayRefreshEvent());
			EventBus.getDefault().post(new WaitPostRefreshEvent());
			EventBus.getDefault().post(new OrderWaitCommentRefreshEvent());
			EventBus.getDefault().post(new PayResultEvent(true));

		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that later getIntent calls see the new intent rather than the
		// launching one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	public void hideLoading() {
		super.hideLoading();

	}


	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp baseResp) {
		int result = baseResp.errCode;
		// errCode 0 is success, and any nonzero code takes the failure branch. finish only
		// schedules closing, so the toast and the event still run after it in both branches.
		if (baseResp.errCode == 0){
			finish();
			EventBus.getDefault().post(new PayResultEvent(true));
			ToastUtil.toast("支付成功");

		}else{
			finish();
			ToastUtil.toast("支付失败");
			EventBus.getDefault().post(new PayResultEvent(false));

		}
	}
}
