/*
 * Fragment for the profile page. It shows login state, a count badge for each order status and
 * three grids of menu entries, and passes every click to a MinePresenter. createView inflates the
 * layout, registers with EventBus and reads UserStorage; initInjector builds the presenter from
 * application-component services, and initView attaches it. Each onResume either fills the header
 * and requests counts (logged in) or resets the page (logged out), and the presenter answers
 * through setCountview. onDestroy undoes the EventBus registration and detaches the presenter.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

import android.annotation.SuppressLint;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.OrderCountBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.minemoudle.widget.MineItem;
import com.nornevel.meterial.publiclibrary.bean.event.MessageEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import de.greenrobot.event.EventBus;

public class MineFragment extends LazyFragment implements MineView {

    @BindView(R2.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R2.id.iv_message)
    ImageView mIvMessage;
    /**
     * Message badge; only onEventMainThread changes its visibility.
     */
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.iv_user_face)
    ImageView mIvUserFace;
    @BindView(R2.id.tv_login)
    TextView mTvLogin;
    @BindView(R2.id.ll_all_order)
    LinearLayout mLlAllOrder;
    @BindView(R2.id.ll_wait_pay)
    LinearLayout mLlWaitPay;
    @BindView(R2.id.ll_wait_post)
    LinearLayout mLlWaitPost;
    @BindView(R2.id.ll_wait_sign)
    LinearLayout mLlWaitSign;
    @BindView(R2.id.ll_wait_comment)
    LinearLayout mLlWaitComment;
    @BindView(R2.id.ll_back_service)
    LinearLayout mLlBackService;
    @BindView(R2.id.ll_amount)
    LinearLayout mLlAmount;
    @BindView(R2.id.mi_one)
    MineItem mMiOne;
    @BindView(R2.id.mi_tow)
    MineItem mMiTow;
    @BindView(R2.id.mi_three)
    MineItem mMiThree;
    /**
     * Count badges for the five order statuses; setCountNum hides a badge whose count is "0" and
     * shows the number otherwise.
     */
    @BindView(R2.id.tv_paynum)
    TextView tvPaynum;
    @BindView(R2.id.tv_postnum)
    TextView tvPostnum;
    @BindView(R2.id.tv_signnum)
    TextView tvSignnum;
    @BindView(R2.id.tv_commentnum)
    TextView tvCommentnum;
    @BindView(R2.id.tv_servicenum)
    TextView tvServicenum;
    @BindView(R2.id.im_service)
    ImageView imService;

    private TextView mTvLogout;
    /**
     * Footer inflated from vs_logout on the first logged-in resume. Once it is non-null, onResume
     * knows not to inflate the stub again.
     */
    private View mFragmentFooter;
    private UserStorage mUserStorage;
    /**
     * Assigned in initInjector; every click handler and onResume call through it.
     */
    MinePresenter mMinePresenter;
    /**
     * Support phone number from the latest order-count response. It stays empty until a response
     * arrives and is passed to the customer-service entry.
     */
    private String Phone = "";

    private MineComponent mMineComponent;

    @OnClick(R2.id.rl_message)
    void onClickForMessage() {
        mMinePresenter.onClickForMessage();
    }

    /**
     * Stub for the logout footer, looked up in createView and inflated lazily in onResume.
     */
    ViewStubCompat mVsLogout;


    @OnClick(R2.id.ll_all_order)
    void onClickForLlAllOrder() {
        mMinePresenter.onClickForLlAllOrder();
    }

    @OnClick(R2.id.ll_amount)
    void onClickForLlAmount() {
        mMinePresenter.onClickForLlAmount();
    }

    @OnClick(R2.id.iv_user_face)
    void onClickForIvUserFace() {

        // Tapping the avatar goes to login when logged out and to the user's own message page when
        // logged in; the login text below behaves the same way.
        if (!mUserStorage.isLogin()) {
            mMinePresenter.onClickForLogin();
        } else {
            mMinePresenter.onClickForMyMessage();
        }
    }

    @OnClick(R2.id.tv_login)
    void onClickForTvLogin() {

        if (!mUserStorage.isLogin()) {
            mMinePresenter.onClickForLogin();
        } else {
            mMinePresenter.onClickForMyMessage();
        }


    }

    @OnClick(R2.id.ll_wait_pay)
    void onClickForLlWaitPay() {
        mMinePresenter.onClickForLlWaitPayOrder();
    }

    @OnClick(R2.id.ll_wait_post)
    void onClickForLlWaitPost() {
        mMinePresenter.onClickForLlWaitDeliverOrder();
    }

    @OnClick(R2.id.ll_wait_sign)
    void onClickForLlWaitSign() {
        mMinePresenter.onClickForLlWaitReceiveOrder();
    }

    @OnClick(R2.id.ll_wait_comment)
    void onClickForLlWaitComment() {
        mMinePresenter.onClickForLlWaitEvaluateOrder();
    }

    @Override
    protected void initInjector() {
        // The presenter is built from the application component's request helper, user storage and
        // HTTP client, plus this fragment's context.
        mMinePresenter = new MinePresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), getContext());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View createView() {
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // posted MessageEvents.
        EventBus.getDefault().register(this);
        View view=View.inflate(getContext(),R.layout.fragment_mine,null);
         mVsLogout =(ViewStubCompat) view.findViewById(R.id.vs_logout);
        // onResume and the login clicks read this storage, so it has to be set before the first
        // resume.
        mUserStorage = getApplicationComponent().getUserStorage();
        return view;

    }

    @SuppressLint("RestrictedApi")
    public void setViewStubVisiable(boolean isVisible) {
        // Before inflation, GONE leaves the stub uninflated. After inflation, ViewStubCompat
        // passes the visibility on to the inflated footer, which is the only case in which
        // onResume passes true.
        if (isVisible) {
            mVsLogout.setVisibility(View.VISIBLE);
        } else {
            mVsLogout.setVisibility(View.GONE);
        }
    }
    /**
     * 退出登录后的界面
     */
    public void setLoginOutView() {
        mIvUserFace.setImageResource(R.mipmap.user_face);
        mTvLogin.setText("登录/注册");
        // Badges are hidden, not cleared; the next setCountview call rewrites and shows each one.
        tvPaynum.setVisibility(View.GONE);
        tvPostnum.setVisibility(View.GONE);
        tvSignnum.setVisibility(View.GONE);
        tvCommentnum.setVisibility(View.GONE);
        tvServicenum.setVisibility(View.GONE);
        setViewStubVisiable(false);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done on another screen shows up when the user
        // comes back.
        if (mUserStorage.isLogin()) {
            ImageLoaderUtils.loadFaceCircleImageView(getApplicationComponent().getUserStorage().getUser().getUserface(),mIvUserFace);
            mTvLogin.setText(mUserStorage.getUser().getRealname());
            // The stored uid is parsed with Integer.valueOf, so a non-numeric uid throws
            // NumberFormatException. The counts come back through setCountview.
            mMinePresenter.OrderCount(Integer.valueOf(mUserStorage.getUid()));
        } else {
            setLoginOutView();

        }

        // A ViewStub can be inflated only once. The footer is therefore inflated on the first
        // logged-in resume and only made visible on later ones.
        if (mUserStorage.isLogin()) {
            if (mFragmentFooter == null) {
                mVsLogout.setLayoutResource(R.layout.fragment_mine_footer);
                mFragmentFooter = mVsLogout.inflate();
                mTvLogout = (TextView) mFragmentFooter.findViewById(R.id.tv_logout);
                //退出登录
                mTvLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The logout click hands this fragment itself to the presenter.
                        mMinePresenter.onClickForLogout(MineFragment.this);
                    }
                });
            } else {
                setViewStubVisiable(true);
            }
        }
    }



    @Override
    protected void initView() {
        // Each item receives four icon and text pairs, listed in the same order as the ll_one to
        // ll_four branches in initListener.
        mMiOne.setImageAndText(R.mipmap.collection, R.string.ll_one_one, R.mipmap.position, R.string.ll_one_tow, R.mipmap.money_scan, R.string.ll_one_three, R.mipmap.my_message, R.string.ll_one_four);
        mMiTow.setImageAndText(R.mipmap.determine_id, R.string.ll_tow_one, R.mipmap.company_id, R.string.ll_tow_tow, R.mipmap.password_set, R.string.ll_tow_three, R.mipmap.my_comment, R.string.ll_tow_four);
        mMiThree.setImageAndText(R.mipmap.notifycation, R.string.ll_three_one, R.mipmap.about, R.string.ll_three_tow, R.mipmap.suggest, R.string.ll_three_three, R.mipmap.customer_service, R.string.ll_three_four);
        initListener();
        // The presenter is attached only after the grids and their listeners are set up.
        mMinePresenter.attachView(this);
    }

    private void initListener() {
        // All three MineItems use the same child ids, ll_one to ll_four. Each listener tells
        // entries apart by the clicked view's id within its own item and ignores any other id.
        mMiOne.addOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == com.nornevel.meterial.minemodule.R.id.ll_one) {
                    mMinePresenter.onClickForCollection();
                } else if (view.getId() == R.id.ll_tow) {
                    mMinePresenter.onClickForPosition();
                } else if (view.getId() == R.id.ll_three) {
                    mMinePresenter.onClickForInvoice();
                } else if (view.getId() == R.id.ll_four) {
                    mMinePresenter.onClickForMyMessage();
                }
            }
        });
        mMiTow.addOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ll_one) {
                    mMinePresenter.onClickForDtermineId();
                } else if (view.getId() == R.id.ll_tow) {
                    mMinePresenter.onClickForCompanyId();
                } else if (view.getId() == R.id.ll_three) {
                    mMinePresenter.onClickForPasswordSet();
                } else if (view.getId() == R.id.ll_four) {
                    mMinePresenter.onClickForMyComment();
                }
            }
        });
        mMiThree.addOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ll_one) {//通知
                    mMinePresenter.onClickForNotifycation();
                } else if (view.getId() == R.id.ll_tow) {//关于
                    mMinePresenter.onClickForAbout();
                } else if (view.getId() == R.id.ll_three) {//建议
                    mMinePresenter.onClickForSugget();
                } else if (view.getId() == R.id.ll_four) {//客服
                    // Passes the phone from the last count response, or an empty string if none
                    // has arrived yet.
                    mMinePresenter.onClickForCustomerService(Phone);
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from createView; the presenter then drops its subscriptions and
        // its view reference.
        EventBus.getDefault().unregister(this);
        mMinePresenter.unSebscribersAll();
        mMinePresenter.detachView();

    }

    @Override
    public void setCountview(OrderCountBean orderCountBean) {
        setCountNum(tvPaynum, orderCountBean.getWaitPay());
        setCountNum(tvPostnum, orderCountBean.getWaitDelive());
        setCountNum(tvSignnum, orderCountBean.getWaitReceipt());
        setCountNum(tvCommentnum, orderCountBean.getWaitComment());
        setCountNum(tvServicenum, orderCountBean.getServiceCount());
        // Stored for the customer-service entry in the third grid.
        Phone = orderCountBean.getTel();
    }

    /*
        显示或者隐藏小红点
            */
    private void setCountNum(TextView tv, String s) {
        // Only the exact string "0" hides the badge; any other value, such as "" or "00", is shown
        // as text. s must be non-null.
        if (s.equals("0")) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(s);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus delivers MessageEvent posts here on the main thread because of this method's name,
     * so the method can change views directly. isShow decides whether the message badge is shown.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.isShow()) {
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }

    }

}
