/*
 * A five-row menu panel built from home_top_popwindow, each row an icon and a label filled by
 * setOne..setFive. A click on a row first calls the shared OnAllClickListener, which LayoutTop
 * uses to close its popup. It then routes by row id: chat (only when logged in, else the login
 * screen), shop list, a phone dial, the cart in MainRootActivity, or the detail screen with mId.
 * Row three is hidden when the panel is built, and setHomeShopId must be called before row five is
 * tapped or the detail screen gets a null id.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.chenenyu.router.Router;

public class HomeShopPopwindow extends FrameLayout implements View.OnClickListener {

    private View mView;
    private LinearLayout mLlOne;
    private LinearLayout mLlTow;
    private LinearLayout mLlThree;
    private LinearLayout mLlFour;
    private LinearLayout mLlFive;
    private TextView mTvOne;
    private TextView mTvTow;
    private TextView mTvThree;
    private TextView mTvFour;
    private TextView mTvFive;
    private ImageView mIvOne;
    private ImageView mIvTow;
    private ImageView mIvThree;
    private ImageView mIvFour;
    private ImageView mIvFive;
    /**
     * The five per-row listeners are stored by their setters; onClick only calls
     * mOnAllClickListener.
     */
    private OnOneClickListener mOnOneClickListener;
    private OnTowClickListener mOnTowClickListener;
    private OnThreeClickListener mOnThreeClickListener;
    private OnFourClickListener mOnFourClickListener;
    private OnFiveClickListener mOnFiveClickListener;
    private OnAllClickListener mOnAllClickListener;
    /**
     * Sent as the "id" extra to HomeDetailActivity and stays null until setHomeShopId is called.
     */
    private String mId;
    /**
     * Only the one-argument constructor assigns this; the shop list, cart and logged-in chat
     * routes start from it instead of getContext().
     */
    private Context mActivity;

    public HomeShopPopwindow(Context context) {
        super(context);
        // init() uses only getContext(), so assigning mActivity after it is harmless.
        init();
        mActivity = context;
    }

    public void setHomeShopId(String id){
        mId=id;
    }

    public interface OnAllClickListener{
        void onAllClick(View v);
    }

    public interface OnOneClickListener{
        void onOneClick(View v);
    }

    public interface OnTowClickListener{
        void onTowClick(View v);
    }

    public interface OnThreeClickListener{
        void onThreeClick(View v);
    }

    public interface OnFourClickListener{
        void onFourClick(View v);
    }

    public interface OnFiveClickListener{
        void onFiveClick(View v);
    }

    public HomeShopPopwindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnAllClickListener(OnAllClickListener onAllClickListener){
        mOnAllClickListener=onAllClickListener;
    }

    public void setOnOneClickListener(OnOneClickListener listener){
        mOnOneClickListener=listener;
    }

    public void setOnTowClickListener(OnTowClickListener listener){
        mOnTowClickListener=listener;
    }

    public void setOnThreeClickListener(OnThreeClickListener listener){
        mOnThreeClickListener=listener;
    }

    public void setOnFourClickListener(OnFourClickListener listener){
        mOnFourClickListener=listener;
    }

    public void setOnFiveClickListener(OnFiveClickListener listener){
        mOnFiveClickListener=listener;
    }

    public HomeShopPopwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Views must be looked up before initListener, which dereferences the five row layouts.
     */
    private void init() {
        initView();
        initListener();
    }

    private void initListener(){
        mLlOne.setOnClickListener(this);
        mLlTow.setOnClickListener(this);
        mLlThree.setOnClickListener(this);
        mLlFour.setOnClickListener(this);
        mLlFive.setOnClickListener(this);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the lookups below search this view's own tree.
        mView = View.inflate(getContext(), R.layout.home_top_popwindow,  this);
        mLlOne = (LinearLayout) mView.findViewById(R.id.ll_one);
        mLlTow = (LinearLayout) mView.findViewById(R.id.ll_tow);
        mLlThree = (LinearLayout) mView.findViewById(R.id.ll_three);
        // The dial row is hidden at construction; setThree fills its icon and text but leaves it
        // hidden.
        mLlThree.setVisibility(GONE);
        mLlFour = (LinearLayout) mView.findViewById(R.id.ll_four);
        mLlFive = (LinearLayout) mView.findViewById(R.id.ll_five);
        mTvOne = (TextView) mView.findViewById(R.id.tv_one);
        mTvTow = (TextView) mView.findViewById(R.id.tv_tow);
        mTvThree = (TextView) mView.findViewById(R.id.tv_three);
        mTvFour = (TextView) mView.findViewById(R.id.tv_four);
        mTvFive = (TextView) mView.findViewById(R.id.tv_five);
        mIvOne = (ImageView) mView.findViewById(R.id.iv_one);
        mIvTow = (ImageView) mView.findViewById(R.id.iv_tow);
        mIvThree = (ImageView) mView.findViewById(R.id.iv_three);
        mIvFour = (ImageView) mView.findViewById(R.id.iv_four);
        mIvFive = (ImageView) mView.findViewById(R.id.iv_five);
    }

    /**
     * The int is a drawable resource id for the row icon and the String is the row label; setTow,
     * setThree and setFour follow the same pattern.
     */
    public void setOne(int one,String str){
        mTvOne.setText(str);
        mIvOne.setImageResource(one);
    }

    public void setTow(int one,String str){
        mTvTow.setText(str);
        mIvTow.setImageResource(one);
    }

    public void setThree(int one,String str){
        mTvThree.setText(str);
        mIvThree.setImageResource(one);
    }

    public void setFour(int one,String str){
        mTvFour.setText(str);
        mIvFour.setImageResource(one);
    }

    public void setFive(int one,String str){
        // Unlike the other setters this also forces row five visible, so it shows once it has
        // content.
        mLlFive.setVisibility(VISIBLE);
        mTvFive.setText(str);
        mIvFive.setImageResource(one);
    }


    @Override
    public void onClick(View view) {
        // This callback runs before routing, so the host can close the popup before the next
        // screen opens.
        if(mOnAllClickListener!=null){
            mOnAllClickListener.onAllClick(view);
        }
        // An if-chain is used for the ids; a click from any other view gets only the all-click
        // callback above.
        int id = view.getId();
        if (id == R.id.ll_one) {
            startConversationActivity();
        } else if (id == R.id.ll_tow) {
            startShopListActivity();
        } else if (id == R.id.ll_three) {
            callServcer();
        } else if (id == R.id.ll_four) {
            startRootActivity();
        } else if (id == R.id.ll_five) {
            startHomeDetailActivity();
        }
    }

    private void callServcer() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12345678900"));
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity, which getContext() may be.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 进入商品详情
     */
    private void startHomeDetailActivity() {
        Bundle bundle=new Bundle();
        // The detail screen reads the shop id under "id"; with no prior setHomeShopId it is null.
        bundle.putString("id",mId);
        Router.build("HomeDetailActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(getContext());
    }

    /**
     * 进入购物车
     */
    private void startRootActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("cart", 2);
        // The Bundle passes "cart" = 2 to MainRootActivity, and the start uses mActivity, which is
        // set only by the one-argument constructor.
        Router.build("MainRootActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(mActivity);
    }

    /**
     * 进入店铺目录
     */
    private void startShopListActivity() {

        Router.build("ShopListActivity").anim(R.anim.fade_in, R.anim.fade_out).go(mActivity);
    }

    /**
     * 进入聊天
     */
    private void startConversationActivity() {

        // The chat route is gated on the stored login state; when logged out the user gets a toast
        // and is sent to the login screen instead.
        if (!BaseApplication.getComponent().getUserStorage().isLogin()) {
            ToastUtil.toast("请先登录");
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(getContext());
        } else {
            Router.build("ConversationActivity").anim(R.anim.fade_in, R.anim.fade_out).go(mActivity);
        }
    }
}
