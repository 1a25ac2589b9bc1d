/*
 * Shows a web page in an activity: initView reads a title and URL from the launching intent, puts
 * the title in the top bar and loads the URL into the WebView. The presenter is built in
 * initIntentData from the application component's request helper, user storage and HTTP client,
 * and it takes the top bar's left clicks, which finish this activity. Opening through
 * startActivity and closing through finish both call the same fade helper.
 */
package com.nornevel.meterial.minemoudle.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

/**
 *<pre>
 *    desc   :加载网页
 *</pre>
 */
@Route("WebViewActivity")
public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.webView)
    WebView webView;
    private WebviewPresenter webviewPresenter;

    /**
     * Starts the page with no extras, so initView finds a null URL and loads nothing; callers that
     * need a page must put "title" and "htmlurl" on their own intent.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        context.startActivity(intent);
        ActivityAnimationUtils.fade(context);

    }


    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // initView hands this presenter to the top bar, so it must already exist when initView
        // runs. The presenter casts its context to WebViewActivity, so the last argument must be
        // this activity.
        webviewPresenter = new WebviewPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        // The launching intent may carry the "title" and "htmlurl" extras. The page loads
        // whatever URL is passed.
        String title = getIntent().getStringExtra("title");
        String htmlurl = getIntent().getStringExtra("htmlurl");
        mLayoutTop.setTitle(title);
        // The right button is disabled, and the presenter's right-click handler is empty anyway.
        mLayoutTop.setRightEnable(false);
        mLayoutTop.setLeftOnClickListener(webviewPresenter);
        if (htmlurl != null) {
            webView.loadUrl(htmlurl);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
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
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }
}
