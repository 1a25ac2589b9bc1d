/*
 * Drives an auto-scrolling image banner from a list of BannerBean and turns taps into screen
 * navigation. refreshUi configures the banner, passes it the list with a loader that fetches each
 * bean's picture, and registers a click listener. onclicTop then picks a Router destination from
 * the bean's scene value and passes its parameter or link in a Bundle. Scene values outside 1 to 4
 * open nothing.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.chenenyu.router.Router;
import com.daltafen.universal.UniversalViewHolder;
import com.youth.banner.Banner;

import java.util.List;

public class HomeBannerViewHolder extends UniversalViewHolder<List<BannerBean>> {

    Banner mBanner;

    @Override
    protected void initView(View holderRootView) {
    mBanner = (Banner) holderRootView.findViewById(R.id.banner);
}
    @Override
    public void refreshUi(final List<BannerBean> datas) {
        mBanner.setBannerStyle(1);
        mBanner.setDelayTime(3000);
        mBanner.setImages(datas, new BannerLoadImageListener());
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                 // The banner's click positions are treated as one-based here: position 1 maps to
                 // mData index 0. The lookup reads mData at click time, not the datas argument.
                 onclicTop(mData.get(position-1));
            }
        });
    }

    private void onclicTop(BannerBean bean) {

        // Navigation starts from the application context rather than an Activity.
        Context context = BaseApplication.getContext();
        int scene = bean.getScene();
        Bundle bundle = new Bundle();
        switch (scene) {
            case 1://商品
                // The parameter is stored as a string extra under the key id.
                bundle.putString("id", bean.getParameter() + "");
                Router.build("ProductActivity")
                        .with(bundle)
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .go(context);
                break;
            case 2://店铺
                bundle.putString("id", bean.getParameter() + "");
                Router.build("HomeShopActivity")
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .with(bundle)
                        .go(context);
                break;
            case 3://分类商品
                // Unlike scenes 1 and 2, the parameter goes under the key ctag.
                bundle.putString("ctag", bean.getParameter() + "");
                Router.build("ShopListActivity")
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .with(bundle)
                        .go(context);
                break;
            case 4://拓展链接
                // Web links use the app name as the page title and pass the bean's link url
                // instead of its parameter.
                bundle.putString("title", context.getResources().getString(R.string.app_name));
                bundle.putString("htmlurl", bean.getLinkurl());
                Router.build("WebViewActivity")
                        .with(bundle)
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .go(context);
                break;
        }

    }

    public void recycler() {

    }


    /**
     * Static, so it holds no reference to the holder. It casts each banner item back to
     * BannerBean, so setImages must receive BannerBean objects.
     */
    private static class BannerLoadImageListener implements Banner.OnLoadImageListener {

        @Override
        public void OnLoadImage(ImageView imageView, Object o) {
            String url;
            BannerBean bean = (BannerBean) o;
            url = bean.getPic();
            ImageLoaderUtils.loadImageView(url, imageView);
        }
    }

     public HomeBannerViewHolder(View rootView) {
        super(rootView);
    }

}
