/*
 * Handles the web page's top-bar clicks: a left click finishes the WebViewActivity given as
 * context, and a right click does nothing.
 */
package com.nornevel.meterial.minemoudle.ui.webview;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class WebviewPresenter extends MineModulePresenter<WebviewView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener {
    private WebViewActivity webViewActivity;
    public WebviewPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient httpClient, Context context) {
        super(requestHelper, userStorage, httpClient, context);
        // The cast throws ClassCastException at construction if the context is not a
        // WebViewActivity.
        webViewActivity= (WebViewActivity) context;
    }

    @Override
    public void onLeftClick(View v) {
        webViewActivity.finish();
    }

    @Override
    public void onRightClick(View v) {

    }
}
