/*
 * Static About screen with a top bar that has a back button, and three rows: one opens this app's
 * page in a market app and two open web pages through the router. AboutPresenter handles the back
 * button and calls back into this activity to finish it. Both opening and closing the screen play
 * a fade animation.
 */
package com.nornevel.meterial.minemoudle.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.Constants;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

/**
 * Router navigations to this screen pass through MineInterceptor, which sends the user to login
 * when the extras carry isLogin false; startActivity below uses a plain Intent instead.
 */
@Route(interceptors = "MineInterceptor", value = "AboutActivity")
public class AboutActivity extends BaseActivity implements AboutView {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R2.id.ll_copyright)
    LinearLayout llCopyright;
    @BindView(R2.id.ll_xincaiyi)
    LinearLayout llXincaiyi;

    private AboutPresenter mAboutPresenter;

    public static void startActivity(Activity context) {

        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);

        ActivityAnimationUtils.fade(context);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // initView registers this presenter on the top bar and attaches the view, so the presenter
        // must exist before initView runs.
        mAboutPresenter = new AboutPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {

        mLayoutTop.setTitle(getResources().getString(R.string.ll_three_tow));
        mLayoutTop.setRightEnable(false);
        mLayoutTop.setLeftOnClickListener(mAboutPresenter);

        mAboutPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void finish() {
        super.finish();

        // The fade is applied after super.finish() so that closing animates as opening does.
        ActivityAnimationUtils.fade(this);
    }

    @OnClick(R2.id.ll_evaluate)
    void onClickForEvaluate() {
        try {
            // The market scheme targets this app's own package; when no app can handle it,
            // startActivity throws and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            ToastUtil.toast("未找到应用市场");
        }
    }

    @OnClick(R2.id.ll_copyright)
    void onClickForCopyright() {
        Bundle bundle = new Bundle();
        // isLogin carries the current login state under the key MineInterceptor reads; title and
        // htmlurl are passed along with it to WebViewActivity.
        bundle.putBoolean("isLogin",getApplicationComponent().getUserStorage().isLogin());
        bundle.putString("title", "版权信息");
        bundle.putString("htmlurl",Constants.ROOT_URL + "Mobile/Index/copyright.html");
        Router.build("WebViewActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(this);
    }

    @OnClick(R2.id.ll_xincaiyi)
    void onClickForXincaiyi() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",getApplicationComponent().getUserStorage().isLogin());
        bundle.putString("title", getResources().getString(R.string.ll_three_tow));
        bundle.putString("htmlurl",Constants.ROOT_URL + "Mobile/Index/about.html");
        Router.build("WebViewActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(this);
    }
}
