/*
 * A FrameLayout that inflates a five-row menu into itself and decides what each row does when
 * tapped. Each row has an icon and a label, which callers fill with setOne through setFive. Every
 * row click goes to onClick. onClick first notifies the optional all-click listener and then acts
 * on the row: row one opens the conversation route, or the login route when no user is logged in.
 * Row two opens the shop list, row three shows a toast, row four returns to the main root route,
 * and row five is passed to its own listener. Navigation uses the context given to the
 * constructor.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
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

public class RightTopPopwindow extends FrameLayout implements View.OnClickListener {
    private LinearLayout mLlOne;
    private LinearLayout mLlTow;
    private LinearLayout mLlThree;
    private LinearLayout mLlFour;
    private TextView mTvOne;
    private TextView mTvTow;
    private TextView mTvThree;
    private TextView mTvFour;
    private ImageView mIvOne;
    private ImageView mIvTow;
    private ImageView mIvThree;
    private ImageView mIvFour;
    private View mView;
    /**
     * Called for every row click, before that row's own action runs; when null, only the row
     * action happens.
     */
    private OnAllClickListener mOnAllClickListener;
    private OnTowClickListener mOnTowClickListener;
    private OnOneClickListener mOnOneClickListener;
    private OnThreeClickListener mOnThreeClickListener;
    private OnFourClickListener mOnFourClickListener;
    /**
     * Row five has no built-in action, so without this listener a row-five click reaches only the
     * all-click listener.
     */
    private OnFiveClickListener mOnFiveClickListener;
    private LinearLayout mLlFive;
    private ImageView mIvFive;
    private TextView mTvFive;
    /**
     * The context handed to the constructor; the shop-list, main-root and conversation routes
     * navigate with it.
     */
    private Context mActivity;

    /**
     * Each constructor sets mActivity, the context later routes navigate with. init() runs
     * before that assignment, so nothing reached from init() may read mActivity.
     */
    public RightTopPopwindow(Context context) {
        super(context);
        init();
        mActivity = context;
    }

    public RightTopPopwindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        mActivity = context;
    }

    public RightTopPopwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        mActivity = context;
    }

    public void setOnAllClickListener(OnAllClickListener onAllClickListener){
        mOnAllClickListener = onAllClickListener;
    }

    public void setOnOneClickListener(OnOneClickListener onOneClickListener){
        mOnOneClickListener = onOneClickListener;
    }

    public void setOnTowClickListener(OnTowClickListener onTowClickListener) {
        mOnTowClickListener = onTowClickListener;
    }

    public void setOnThreeClickListener(OnThreeClickListener onThreeClickListener) {
        mOnThreeClickListener = onThreeClickListener;
    }

    public void setOnFourClickListener(OnFourClickListener onFourClickListener) {
        mOnFourClickListener = onFourClickListener;
    }

    public void setOnFiveClickListener(OnFiveClickListener onFiveClickListener) {
        mOnFiveClickListener = onFiveClickListener;
    }

    /**
     * initView must run before initListener, because initListener dereferences the row containers
     * that initView looks up.
     */
    private void init(){
        initView();
        initListener();
    }

    /**
     * Row five, hidden until setFive, gets this class as its click handler too.
     */
    private void initListener() {
        mLlOne.setOnClickListener(this);
        mLlTow.setOnClickListener(this);
        mLlThree.setOnClickListener(this);
        mLlFour.setOnClickListener(this);
        mLlFive.setOnClickListener(this);
    }

    private void initView() {
        // With this view as root, the inflated rows are attached to this layout and the returned
        // view is this layout itself, so the lookups below search its new children.
        mView = View.inflate(getContext(), R.layout.normal_top_popwindow, this);
        mLlOne = (LinearLayout) mView.findViewById(R.id.ll_one);
        mLlTow = (LinearLayout) mView.findViewById(R.id.ll_tow);
        mLlThree = (LinearLayout) mView.findViewById(R.id.ll_three);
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
     * id is a drawable resource shown in the row's icon and text is its label; setTow, setThree
     * and setFour follow the same pattern, and none of them changes what onClick does for that
     * row.
     */
    public void setOne(int id,String text){
        mTvOne.setText(text);
        mIvOne.setImageResource(id);
    }

    public void setTow(int id,String text){
        mTvTow.setText(text);
        mIvTow.setImageResource(id);
    }

    public void setThree(int id,String text){
        mTvThree.setText(text);
        mIvThree.setImageResource(id);
    }

    public void setFour(int id,String text){
        mTvFour.setText(text);
        mIvFour.setImageResource(id);
    }

    public void setFive(int id,String text){
        mLlFive.setVisibility(VISIBLE);
        mTvFive.setText(text);
        mIvFive.setImageResource(id);
    }
    @Override
    public void onClick(View v) {
        // The all-click listener sees every row first, including rows that then navigate away or
        // show a toast.
        if(mOnAllClickListener != null){
            mOnAllClickListener.onAllClick(v);
        }
        int id = v.getId();
        // Rows are told apart by the id of the clicked container, which is the view each row
        // registered in initListener.
        if (id == R.id.ll_one) {
            // 消息
            startConversationActivity();
        } else if (id == R.id.ll_tow) {
            // 门店列表
            startShopListActivity();
        } else if (id == R.id.ll_three) {
            // 帮助
            ToastUtil.toast("帮助");
        } else if (id == R.id.ll_four) {
            // 首页
            startRootActivity();
        } else if (id == R.id.ll_five) {
            // 自定义view
            if (mOnFiveClickListener != null) {
                mOnFiveClickListener.onFiveClick(v);
            }
        }

    }


    private void startRootActivity(){
        // The route receives an int extra under the key "cart" with the value 2, and it opens with
        // fade animations like the other routes.
        Bundle bundle = new Bundle();
        bundle.putInt("cart",2);
        Router.build("MainRootActivity").with(bundle).anim(R.anim.fade_in,R.anim.fade_out).go(mActivity);
    }

    private void startShopListActivity(){
        Router.build("ShopListActivity").anim(R.anim.fade_in,R.anim.fade_out).go(mActivity);
    }

    private void startConversationActivity(){
        // The login state is read from the application's user storage on each click, so a login or
        // logout elsewhere takes effect on the next tap without any refresh here.
        if (!BaseApplication.getComponent().getUserStorage().isLogin()) {
            ToastUtil.toast("请先登录");
            // Not-logged-in users are routed to the login screen using the view's own context
            // instead of mActivity.
            Router.build("LoginActivity").anim(R.anim.fade_in,R.anim.fade_out).go(getContext());
        } else {
            Router.build("ConversationActivity").anim(R.anim.fade_in,R.anim.fade_out).go(mActivity);
        }
    }

    /**
     * Receives the clicked row container, so an implementation can tell which row was chosen by
     * comparing its id with ll_one through ll_five.
     */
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

    public interface OnFiveClickListener {
        void onFiveClick(View v);
    }

}
