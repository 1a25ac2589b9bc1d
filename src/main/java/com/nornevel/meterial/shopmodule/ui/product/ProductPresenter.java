/*
 * Drives a product detail screen: it loads a product into mDatas, keeps one selected option per
 * attribute group, and updates the view. A tag click stores the chosen option, builds a key from
 * all selected ids (sorted ascending and joined with "_"), and uses it to look up a price and
 * stock entry in attrPrice. The cart, buy and favourite handlers check login and the count, reuse
 * that key through getAttrIds, and call mShopApi; other handlers route to chat, shop, detail,
 * comment or main screens. getProductDetails must deliver a product before any handler that reads
 * mDatas runs.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.event.CartUpdateEvent;
import com.nornevel.meterial.publiclibrary.bean.event.MainFragmentCurEvent;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.AddCarBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean.AttrBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean.AttrBean.AttrListBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean.AttrPriceBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.nornevel.meterial.shopmodule.widget.ProductType;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;
import com.chenenyu.router.Router;
import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class ProductPresenter extends ShopBasePresenter<ProductView>
        implements ProductType.OnTagClickListener,NetView.OnListener {

    /**
     * The last product returned by getProductDetails; it stays null until that response arrives,
     * and most click handlers dereference it.
     */
    private ProductBean mDatas;
    /**
     * The attribute key last built by getSortIds, for example "5_9_12"; getAttrIds reuses it when
     * it is non-empty.
     */
    private String mCurrentIds;

    /**
     * Dagger builds instances through ProductPresenter_Factory, and each constructor argument is
     * passed straight to ShopBasePresenter.
     */
    @Inject
    public ProductPresenter(Activity context,UserStorage userStorage,RequestHelper requestHelper,OkHttpClient okHttpClient) {
        super(context,userStorage,requestHelper,okHttpClient);
    }


    /**
     * Shows the loading state, then fetches the product; the response handler sets default
     * selections before the view draws the product.
     */
    public void getProductDetails(String id,String uid){
        getMvpView().showLoading(null);

        Subscriber subscribe=getSubscriber(new SubscriberOnNextListener<ProductBean>() {

            @Override
            public void onNext(ProductBean productBean) {
                mDatas=productBean;
                getMvpView().hideLoading();
                if(productBean.getAttr()!=null && productBean.getAttr().size()!=0){
                    for (AttrBean attrEntity : productBean.getAttr()) {
                        // Each attribute group defaults to its first option, so every option list
                        // must hold at least one entry for get(0) to succeed.
                        attrEntity.setCurrentSelectId(attrEntity.getAttrList().get(0).getId());
                    }
                }
                // Runs after the defaults are set, so the view receives a product whose groups all
                // have a current selection.
                getMvpView().refreshUi(productBean);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(e.getMessage(),null);
            }
        },false);
        mShopApi.getProductDetails(id,uid,subscribe);
    }


    @Override
    public void onTagClickListener(int index, List<AttrListBean> data, int position, TagCloudView tagCloudView) {
        // index picks the attribute group and position picks the option within data; the selection
        // is stored first, so the key built below includes the new choice.
        mDatas.getAttr().get(index).setCurrentSelectId(data.get(position).getId());
        refreshTag(position, tagCloudView);

        //刷新库存和价格
        String price=getGroupPrice(mDatas.getAttr(),mDatas.getAttrPrice());
        String stock=getGroupStock(mDatas.getAttr(),mDatas.getAttrPrice());

        // If no attrPrice entry matches the key, price is null and the price and stock labels keep
        // their old values.
        if(!TextUtils.isEmpty(price)){
            Spanned text=Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>"+price+"</font></big><font color='#9000000'>元/"+mDatas.getUnits()+"</font>");
            getMvpView().refreshPrice(text);
            getMvpView().refreshStock(stock);
        }
    }

    /**
     * Highlights only the child at position and resets every other child; each child must be a
     * TextView, or the cast throws ClassCastException.
     */
    private void refreshTag(int position, TagCloudView tagCloudView) {
        for (int i = 0; i < tagCloudView.getChildCount(); i++) {
            TextView child=(TextView) tagCloudView.getChildAt(i);
            if(i==position){
                child.setBackgroundResource(R.drawable.tag_select_background);
                child.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                child.setBackgroundResource(R.drawable.tag_background);
                child.setTextColor(Color.parseColor("#99000000"));
            }
        }
    }

    /**
     * Scans attrPrice for the entry whose key_id equals the current key and returns the first
     * match, or null. For example, selected ids "12" and "5" give the key "5_12".
     */
    public String getGroupPrice(List<AttrBean> attr, List<AttrPriceBean> attrPrice) {
        String ids=getSortIds(attr);
        for (AttrPriceBean attrPriceEntity : attrPrice) {
            if(attrPriceEntity.getKey_id().equals(ids)){
                return attrPriceEntity.getPrice();
            }
        }
        return null;
    }

    /**
     * Works like getGroupPrice but returns the matching entry's stock, or null when no key_id
     * matches.
     */
    private String getGroupStock(List<AttrBean> attr,
            List<AttrPriceBean> attrPrice) {

        String ids=getSortIds(attr);
        for (AttrPriceBean attrPriceEntity : attrPrice) {
            if(attrPriceEntity.getKey_id().equals(ids)){
                return attrPriceEntity.getStock();
            }
        }
        return null;
    }

    @NonNull
    private String getSortIds(List<AttrBean> attr) {
        int[] intIds=new int[attr.size()];

        for (int i = 0; i < attr.size(); i++) {
            String ids=attr.get(i).getCurrentSelectId();
            int intId=Integer.parseInt(ids);
            intIds[i]=intId;
        }
        intIds=sort(intIds);
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < intIds.length; i++) {
            if(i==0){
                sb.append(intIds[i]);
            }else{
                sb.append("_"+intIds[i]);
            }
        }
        String ids=sb.toString();
        mCurrentIds = ids;
        return ids;
    }

    /**
     * Bubble sort in place, and the same array is returned. Pass i carries the largest unsorted
     * value to index length-1-i: [9, 5, 12] becomes [5, 9, 12] after the first pass.
     */
    private int[] sort(int[] intIds) {
        for (int i = 0; i < intIds.length; i++) {
            for (int j = 0; j < intIds.length-1-i; j++) {
                if(intIds[j]>intIds[j+1]){
                    int temp=intIds[j+1];
                    intIds[j+1]=intIds[j];
                    intIds[j]=temp;
                }
            }
        }
        return intIds;
    }

    /**
     * 获取商品的价格和库存之后，开始判断是否能够购买，如果能够，则调用此函数
     */
    public void checkOrderEnable(String uid,final String id, final String count,
            String attrid) {
        // On success, opens ProductOrderActivity with the product id, the count and the current
        // attribute key. The error callback is empty, so a failed check leaves the user on this
        // screen.
        Subscriber subscribe=getSubscriber(new SubscriberOnNextListener<PlaceOrderBean>() {

            @Override
            public void onNext(PlaceOrderBean t) {
                Bundle bundle=new Bundle();
                // The bundle takes the key from getAttrIds rather than the attrid argument;
                // onClickForTvNowBuy passes that same value anyway.
                String attrIds = getAttrIds(mDatas);
                bundle.putString("attrid",attrIds);
                bundle.putString("gid",mDatas.getId());
                bundle.putString("count", count);
                Router.build("ProductOrderActivity").anim(R.anim.fade_in,R.anim.fade_out).with(bundle).go(context);
            }

            @Override
            public void onError(Throwable e) {
            }
        },true);
        // The stored user id is sent as well as the uid argument, which onClickForTvNowBuy passes
        // as null.
        mShopApi.productOrder(mUserStorage.getUid(),uid, id, count, attrid, subscribe);
    }

    //Events

    public void onClickForIvBack() {
        getMvpView().activityFinish();
    }

    @Override
    public void onListener() {
        // A retry from the NetView hands control to the view's initData.
        getMvpView().initData();
    }

    /**
     * Login is checked first; if the user is not logged in, vertifyLogin has already routed to the
     * login screen and nothing else runs.
     */
    public void onClickForTvAddCart() {
        if(!vertifyLogin(mUserStorage))return;
        String count=getMvpView().getCount();
        if(vertifyCount(count)){
            String attrIds=getAttrIds(mDatas);
            addCart(mDatas.getId(),mUserStorage.getUid(),count,attrIds);
        }
    }


    /**
     * Rejects empty text and the values 0 and -1, showing a toast. Text that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private boolean vertifyCount(String count) {
        boolean ret=true;
        if(TextUtils.isEmpty(count)){
            ret=false;
            ToastUtil.toast("请输入正确的数量");
        }else{
            int c=Integer.parseInt(count);
            if(c==-1 || c==0){
                ret=false;
                ToastUtil.toast("请输入正确的数量");
            }
        }
        return ret;
    }

    /**
     * ADD and DELETE are the isCollect values that onClickForLlCollection sends; DELETE is chosen
     * when the product is already collected.
     */
    private static final String ADD = "";
    private static final String DELETE = "cancel";

    /**
     * 加入购物车
     * @param gid 	商品id
     * @param uid 	用户id
     * @param count	数量
     * @param attrid 属性id
     */
    public void addCart(String gid, String uid, String count,String attrid) {
        // A non-null response shows a toast, updates the view's cart badge with the count from the
        // response, and broadcasts a cart update. A null response calls onError, which does
        // nothing.
        Subscriber sb=getSubscriber(new SubscriberOnNextListener<AddCarBean>() {

            @Override
            public void onNext(AddCarBean baseBean) {
                if(baseBean!=null){
                    ToastUtil.toast("成功添加至购物车");
                    getMvpView().carCount(baseBean.getCount());
                    postCartUpdateEvent();
                }else{
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        },true);
        mShopApi.addCart(gid,uid,count,attrid,sb);
    }

    /**
     * Posts on the default EventBus, so any registered subscriber for CartUpdateEvent can refresh
     * its cart data.
     */
    private void postCartUpdateEvent() {
        CartUpdateEvent e=new CartUpdateEvent();
        EventBus.getDefault().post(e);
    }

    /**
     * 获取所选属性id组合
     */
    private String getAttrIds(ProductBean datas) {
        String ids = null;
        if(datas.getAttr()!=null && datas.getAttr().size()!=0){
            if(!TextUtils.isEmpty(mCurrentIds)){
                ids=mCurrentIds;
            }else{
                ids=getSortIds(datas.getAttr());
            }
        }else{
            ids=null;
        }
        return ids;
    }


    /**
     * When the user is not logged in, routes to LoginActivity and returns false, so the callers
     * stop.
     */
    private boolean vertifyLogin(UserStorage userStorage) {
        boolean ret=true;
        if(!userStorage.isLogin()){
            Router.build("LoginActivity").anim(R.anim.fade_in,R.anim.fade_out).go(context);
            ret=false;
        }
        return ret;
    }


    public void collection(String promoid, String userid, String isCollect, String attrid) {
        // On success the local isCollect flag flips between 1 and 0 based on its previous value,
        // not on the response, and the view is told the new state. A failed response goes to the
        // empty onError.
        Subscriber subscribe=getSubscriber(new SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.isSuccess()){
                    if(mDatas.getIsCollect()!=1){
                        ToastUtil.toast("已收藏");
                        mDatas.setIsCollect(1);
                    }else{
                        ToastUtil.toast("已取消收藏");
                        mDatas.setIsCollect(0);
                    }
                    getMvpView().refreshCollection(mDatas.getIsCollect()==1);
                }else{
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        },true);
        mShopApi.collcetion(promoid,userid,isCollect,attrid,subscribe);
    }


    public void onClickForLlCollection() {
        if(!vertifyLogin(mUserStorage))return;
        // isCollect equal to 1 means the product is already collected, so DELETE is sent; any
        // other value sends ADD.
        String s=mDatas.getIsCollect()!=1 ? ADD : DELETE;
        String attrIds=getAttrIds(mDatas);
        collection(mDatas.getId(),mUserStorage.getUid(),s,attrIds);

    }

    /**
     * Checks run in order: login, then stock, then count, and only then is the order check sent,
     * with a null uid.
     */
    public void onClickForTvNowBuy() {
        if(!vertifyLogin(mUserStorage))return;
        //判断库存
        if(vertifyStock()){
            String count = getMvpView().getCount();
            if(vertifyCount(count)){
                String attrIds=getAttrIds(mDatas);
                checkOrderEnable(null, mDatas.getId(), count, attrIds);
            }
        }
    }

    /**
     * 判断库存
     */
    private boolean vertifyStock() {
        boolean ret=true;
        try {
            String stock=getGroupStock(mDatas.getAttr(), mDatas.getAttrPrice());
            int number=Integer.parseInt(stock);
            int count=Integer.parseInt(getMvpView().getCount());
            if(count<=0){
                ToastUtil.toast("购买的数量必须大于0");
                ret=false;
            }else if (count>number) {
                ToastUtil.toast("该规格商品最大库存为:"+number);
                ret=false;
            }
        } catch (Exception e) {
            ret=true;
        }
        return ret;
    }

    public void onClickForLlServer() {
        if(!vertifyLogin(mUserStorage))return;
        // The brand's user field is the chat id of the shop's customer service.
        startGoServerTalk(mDatas.getBrandname().getUser());
    }

    private void startGoServerTalk(String server_user) {
        // An empty id means no customer service contact is set, so only a toast is shown.
        if(server_user.isEmpty()){
            ToastUtil.toast("商家未设定客服");
        }else{
            // Opens ChatActivity with the service user id and chatType 1; context is cast to
            // Activity for the fade transition.
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", server_user);
            intent.putExtra("chatType",1);
            context.startActivity(intent);
            ActivityAnimationUtils.fade((Activity) context);
        }
    }

    public void onClickForTvDeatil() {
        Bundle bundle=new Bundle();
        bundle.putString("title", "商品详情");
        // The product's uri is loaded in WebViewActivity under a fixed title.
        bundle.putString("htmlurl", mDatas.getUri());
        Router.build("WebViewActivity").with(bundle).anim(R.anim.fade_in,R.anim.fade_out).go(context);
    }

    public void onClickForTvComment() {
        Bundle bundle=new Bundle();
        // The product id is sent as an int, so an id that is not an integer makes parseInt throw
        // NumberFormatException here.
        bundle.putInt("id",Integer.parseInt(mDatas.getId()));
        Router.build("ProCommentActivity").with(bundle).anim(R.anim.fade_in,R.anim.fade_out).go(context);
    }

    public void onClickForLlCompamy() {
        // A brand id of "0" shows a toast instead of opening the shop page; any other id passes
        // the brand's picture, id, name and phone to HomeShopActivity.
        if(mDatas.getBrandname().getId().equals("0")){
            ToastUtil.toast("该商家属于自营产品");
        }else{
            Bundle bundle=new Bundle();
            bundle.putString("pic", mDatas.getBrandname().getPic());
            bundle.putString("id", mDatas.getBrandname().getId());
            bundle.putString("name",mDatas.getBrandname().getTopic());
            bundle.putString("phone", mDatas.getBrandname().getTel());
            Router.build("HomeShopActivity").with(bundle).anim(R.anim.fade_in,R.anim.fade_out).go(context);
        }
    }

    public void onClickForIvMore() {
        if(!vertifyLogin(mUserStorage))return;
        startMainRootActivity();
    }

    /**
     * Opens MainRootActivity with cart=1 in the bundle and also posts a
     * MainFragmentCurEvent("car", 1) on the default EventBus.
     */
    private void startMainRootActivity() {
        Bundle bundle=new Bundle();
        bundle.putInt("cart",1);
        Router.build("MainRootActivity").with(bundle).anim(R.anim.fade_in,R.anim.fade_out).go(context);
        MainFragmentCurEvent event = new MainFragmentCurEvent("car",1);
        EventBus.getDefault().post(event);
    }

    /**
     * Empty text becomes "1"; otherwise the value goes up by one, so "3" becomes "4".
     */
    public void onClickForTvAdd() {
        String count = getMvpView().getCount();
        if(TextUtils.isEmpty(count)){
            getMvpView().setCount("1");
        }else{
            int s = Integer.parseInt(count);
            getMvpView().setCount(""+(s+1));
        }
    }


    /**
     * Empty text becomes "0"; otherwise the value goes down by one but never below zero, so "1"
     * and "0" both give "0".
     */
    public void onClickForTvReduce() {
        String count = getMvpView().getCount();
        if(TextUtils.isEmpty(count)){
            getMvpView().setCount("0");
        }else{
            int s = Integer.parseInt(count);
            s--;
            if(s<=0)s=0;
            getMvpView().setCount(""+s);
        }
    }

}
