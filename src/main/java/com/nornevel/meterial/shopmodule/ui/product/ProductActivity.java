/*
 * Displays one product's detail page and drives it through a presenter. The product id comes from
 * the launching intent. Dagger injection supplies the presenter and user storage, initView
 * attaches this activity to the presenter, and initData asks for details with the user id when
 * logged in or "0" otherwise. The presenter answers through the ProductView callbacks (refreshUi,
 * refreshPrice, refreshStock, carCount and the loading and error states), and most click handlers
 * simply forward to it. A LoginSuccessEvent from EventBus re-runs the detail request so that
 * login-dependent parts, such as collection state and cart count, are reloaded.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.LoginSuccessEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.utils.UiUtils;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.HomeShopPopwindow;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.ProductBean;
import com.nornevel.meterial.shopmodule.widget.ProductBrand;
import com.nornevel.meterial.shopmodule.widget.ProductType;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.youth.banner.Banner;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 功能描述：商品详情
 * </p>
 */
@Route("ProductActivity")
public class ProductActivity extends BaseActivity implements ProductView {
    @BindView(R2.id.eidt_number)
    EditText mEditNumber;

    @BindView(R2.id.free)
    TextView mFree;

    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_deatil)
    TextView mTvDeatil;

    @BindView(R2.id.tv_desc)
    TextView mTvDesc;

    @BindView(R2.id.tv_slogan)
    TextView tvSlogan;

    @BindView(R2.id.tv_inventory)
    TextView tv_inventory;

    @BindView(R2.id.tv_sale)
    TextView mTvSale;

    @BindView(R2.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R2.id.ll_add_type)
    LinearLayout mLlAddType;
    @BindView(R2.id.ll_add_type_root)
    LinearLayout mLlAddTypeRoot;

    @BindView(R2.id.tv_home_name)
    TextView mTvHomeName;

    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    @BindView(R2.id.tv_comment)
    TextView mTvComment;

    @BindView(R2.id.tv_units)
    TextView mTvUntis;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;
    @BindView(R2.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R2.id.tv_now_buy)
    TextView mTvNowBuy;
    @BindView(R2.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R2.id.banner)
    Banner mBanner;
    /**
     * Product id read from the intent extra "id"; it is sent with every detail request and handed
     * to the shop popup.
     */
    private String mId;
    /**
     * Cart item count shown in the badge; it is reset on each refreshUi and overwritten by
     * carCount().
     */
    private int carCount = 0;
    /**
     * The popup content view and its window wrapper are created on the first "more" tap and reused
     * afterwards.
     */
    private HomeShopPopwindow mHomeShopPopwindow;
    private PopWindowUtils mHomeShopPop;
    /**
     * Filled when initInjector calls inject, through ProductActivity_MembersInjector; it is null
     * before that.
     */
    @Inject
    ProductPresenter mProductPresenter;
    @Inject
    UserStorage mUserStorage;

    @BindView(R2.id.ll_bottom_root)
    LinearLayout mLlBottomRoot;
    @BindView(R2.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R2.id.ll_commnet)
    LinearLayout mLlCommnet;
    @BindView(R2.id.ll_deatil)
    LinearLayout mLlDeatil;
    @BindView(R2.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R2.id.ll_top_root)
    LinearLayout mLlTopRoot;
    @BindView(R2.id.ll_server)
    LinearLayout mLlServer;

    @BindView(R2.id.rl_car)
    RelativeLayout mRl_car;

    @BindView(R2.id.img_carsize)
    TextView mImg_carsize;

    @BindView(R2.id.ll_more)
    LinearLayout mll_more;


    /**
     * The quantity and navigation buttons only forward to the presenter, which holds the logic and
     * answers through ProductView, for example with setCount.
     */
    @OnClick(R2.id.tv_add)
    void onClickForTvAdd() {
        mProductPresenter.onClickForTvAdd();
    }

    @OnClick(R2.id.tv_reduce)
    void onClickForTvReduce() {
        mProductPresenter.onClickForTvReduce();

    }

    @OnClick(R2.id.rl_car)
    void onClickForIvMore() {
        mProductPresenter.onClickForIvMore();
    }

    @OnClick(R2.id.ll_deatil)
    void onClickForTvDeatil() {
        mProductPresenter.onClickForTvDeatil();
    }

    @OnClick(R2.id.ll_commnet)
    void onClickForTvComment() {
        mProductPresenter.onClickForTvComment();

    }

    @OnClick(R2.id.ll_company)
    void onClickForLlCompany() {
        mProductPresenter.onClickForLlCompamy();

    }

    @OnClick(R2.id.iv_back)
    void onClickForIvBack() {
        mProductPresenter.onClickForIvBack();
    }

    /**
     * The only click handled here: it opens the shop popup instead of calling the presenter.
     */
    @OnClick(R2.id.ll_more)
    void onClickForLlMore() {
        showPopWinodw();
    }

    @OnClick(R2.id.tv_add_cart)
    void onClickForTvAddCart() {
        mProductPresenter.onClickForTvAddCart();
    }

    @OnClick(R2.id.ll_collection)
    void onClickForLlCollection() {
        mProductPresenter.onClickForLlCollection();
    }

    @OnClick(R2.id.tv_now_buy)
    void onClickForTvNowBuy() {
        mProductPresenter.onClickForTvNowBuy();
    }

    @OnClick(R2.id.ll_server)
    void onClickForLlServer() {
        mProductPresenter.onClickForLlServer();
    }

    @Override
    protected void initIntentData() {
        mId = getIntent().getStringExtra("id");
        // Without an id no detail request can be made, so the page shows a toast and closes.
        if (TextUtils.isEmpty(mId)) {
            ToastUtil.toast("页面数据有问题，关闭此页面");
            finish();
        }
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component plus the activity and product
        // modules; inject then fills mProductPresenter and mUserStorage, which initView and
        // initData dereference, so this has to run before them.
        ProductComponent productComponent = DaggerProductComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .productModule(new ProductModule())
                .build();
        productComponent.inject(this);
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; it lets onEventMainThread receive login events.
        EventBus.getDefault().register(this);
        mNetView.setOnListener(mProductPresenter);
        mProductPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Anonymous users are sent as uid "0"; after login the same call is made again with the
        // real uid via onEventMainThread.
        mProductPresenter.getProductDetails(mId, mUserStorage.isLogin() ? mUserStorage.getUid() : "0");
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void refreshUi(ProductBean productEntity) {
        // Reset first so a count from an earlier load does not carry over; the badge is only
        // changed when the server reports a positive count.
        carCount = 0;
        if (productEntity.getCartCount() > 0) {
            carCount = productEntity.getCartCount();
            mImg_carsize.setVisibility(View.VISIBLE);
            mImg_carsize.setText(carCount + "");
        }

        mTvUntis.setText(productEntity.getUnits());
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        WindowManager wm = getWindowManager();
        // The banner height is three fifths of the screen width, dividing before multiplying: a
        // 1080 px width gives 1080 / 5 = 216, then 216 * 3 = 648 px.
        int height = ((wm.getDefaultDisplay().getWidth()) / 5) * 3;
        layoutParams.height = height;
        mBanner.setLayoutParams(layoutParams);
        //设置banner样式（显示圆形指示器）
        mBanner.setBannerStyle(1);

        //设置轮播时间
        mBanner.setDelayTime(10000);

        // Each image entry goes to BannerLoadImageListener, which casts it to a String URL.
        mBanner.setImages(productEntity.getAnglepic(), new BannerLoadImageListener());

        mTvDesc.setText(productEntity.getProductname());
        mTvHomeName.setText(productEntity.getBrandname().getTopic());
        mTvPrice.setText(Html
                .fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" + productEntity.getWebprice()
                        + "</font></big>" + "<small color='#9900000'>元/" + productEntity.getUnits() + "</small>"));

        // An alert-stock value of "0" shows the plenty-in-stock text and any other value shows the
        // low-stock text; refreshStock can replace it later.
        if (productEntity.getAlertstock().equals("0")) {
            tv_inventory.setText("库存充足");
        } else {
            tv_inventory.setText("库存紧张");
        }

        mTvSale.setText("销量:" + productEntity.getSellcount() + productEntity.getUnits());
        mTvPosition.setText(productEntity.getCname());
        mFree.setText(productEntity.getFreight());
        mTvDeatil.setText("商品详情");
        tvSlogan.setText(productEntity.getSlogan2());
        mTvComment.setText("商品评价(" + productEntity.getCommonCount() + ")");
        mTvHint.setVisibility(View.GONE);

        // The option area is rebuilt on every refresh, so a reload after login does not duplicate
        // brand or attribute rows.
        mLlAddType.removeAllViews();
        if (productEntity.getBrandList() != null && productEntity.getBrandList().size() > 0) {
            ProductBrand productType = new ProductBrand(this);
            // Picking a brand tag closes this page and opens a new ProductActivity for that
            // entry's id instead of reloading in place; the route is started from the application
            // context.
            productType.initType(productEntity.getBrandList(), new ProductBrand.OnTagClickListener() {
                @Override
                public void onTagClickListener(ArrayList<ProductBean.BrandlistBean> alphaTabsList, int position, TagCloudView view) {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + alphaTabsList.get(position).getId());
                    Router.build("ProductActivity")
                            .anim(R.anim.fade_in, R.anim.fade_out)
                            .with(bundle)
                            .go(BaseApplication.getContext());
                }
            });
            mLlAddType.addView(productType);
            View v = new View(this);
            // A 1 dp light grey divider separating the brand row from the attribute rows added
            // next.
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this, 1)));
            v.setBackgroundColor(Color.parseColor("#11000000"));
            mLlAddType.addView(v);
        }

        if (productEntity.getAttr() != null && productEntity.getAttr().size() != 0) {
            initTypes(productEntity.getAttr());
        }

        // A server flag of 1 means collected; any other value counts as not collected.
        refreshCollection(productEntity.getIsCollect() == 1);

    }

    @Override
    public void refreshCollection(boolean isCollection) {
        // The filled icon appears only when the user is logged in and the product is collected;
        // logged-out users always see the empty icon.
        if (mUserStorage.isLogin()) {
            if (isCollection) {
                mIvCollection.setImageResource(R.mipmap.collection_select);
            } else {
                mIvCollection.setImageResource(R.mipmap.collection_normal);
            }
        } else {
            mIvCollection.setImageResource(R.mipmap.collection_normal);
        }
    }

    @Override
    public String getCount() {
        // Returns the raw text of the quantity field without parsing it, so it may be empty or
        // non-numeric.
        return mEditNumber.getText().toString();
    }

    @Override
    public void setCount(String count) {
        mEditNumber.setText(count);
    }

    @Override
    public void carCount(int carCount) {
        // Unlike refreshUi, this always shows the badge, even for a count of zero.
        this.carCount = carCount;
        mImg_carsize.setVisibility(View.VISIBLE);
        mImg_carsize.setText(carCount + "");
    }

    @Override
    public void refreshPrice(Spanned hintPrice) {
        mTvPrice.setText(hintPrice);
    }

    @Override
    public void refreshStock(String s) {
        tv_inventory.setText(s);
    }

    /**
     * Reloads the details with a null bundle; after login the request then carries the new uid.
     */
    @Override
    public void initData() {
        initData(null);

    }


    private void changeTheme() {
        // The status bar colour can only be set from API 21; the layout flags let content draw
        // behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置沉浸
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    /**
     * Each ProductType receives its index; a divider goes before every row except the first, so
     * three attributes give row, divider, row, divider, row.
     */
    private void initTypes(List<ProductBean.AttrBean> types) {
        int position = 0;
        for (ProductBean.AttrBean attrEntity : types) {
            ProductType productType = new ProductType(this);
            productType.initType(position, attrEntity, mProductPresenter);
            if (position != 0) {
                View v = new View(this);
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this, 1)));
                v.setBackgroundColor(Color.parseColor("#11000000"));
                mLlAddType.addView(v);
            }
            mLlAddType.addView(productType);
            position++;
        }
    }


    @Override
    public void showLoading(String title) {
        super.showLoading(title);
        mNetView.setCurrentState(NetView.LOAD);
        // INVISIBLE rather than GONE keeps the bars' space, so the layout does not shift when
        // hideLoading shows them again.
        mLlBottomRoot.setVisibility(View.INVISIBLE);
        mLlTopRoot.setVisibility(View.INVISIBLE);


    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mNetView.setCurrentState(NetView.COMPELETE);
        mLlBottomRoot.setVisibility(View.VISIBLE);
        mLlTopRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        // The error state hides the same bars as loading and switches NetView to its error view.
        mNetView.setCurrentState(NetView.ERROR);
        mLlBottomRoot.setVisibility(View.INVISIBLE);
        mLlTopRoot.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        // Banner child views are cleared before the base teardown; then the presenter drops its
        // subscriptions before detaching, and EventBus unregisters to match initView.
        if (mBanner != null) {
            mBanner.removeAllViews();
        }
        super.onDestroy();
        mProductPresenter.unSebscribersAll();
        mProductPresenter.detachView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus calls this on the main thread because of its method name, so the reload can touch
     * views directly.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        initData();
    }

    /**
     * A static nested class, so it keeps no reference to the activity; the actual loading is done
     * by ImageLoaderUtils.
     */
    private static class BannerLoadImageListener implements Banner.OnLoadImageListener {

        @Override
        public void OnLoadImage(ImageView imageView, Object obj) {
            String url = (String) obj;
            ImageLoaderUtils.loadImageView(url, imageView);
        }
    }

    private void showPopWinodw() {
        // The popup content and window are built once and reused; the shop id is set only at
        // creation, and mId stays the same for this activity instance.
        if (mHomeShopPopwindow == null) {
            mHomeShopPopwindow = new HomeShopPopwindow(this);
            mHomeShopPopwindow.setHomeShopId(mId);

        }

        if (mHomeShopPop == null) {
            mHomeShopPop = new PopWindowUtils.PopupWindowBuilder(this)
                    .setView(mHomeShopPopwindow)
                    .setFocusable(true)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowUtils.setScreenBgLight(ProductActivity.this);
                        }
                    })
                    .setOutsideTouchable(true)
                    .setAnimationStyle(com.nornevel.meterial.publiclibrary.R.style.rightTopPop)
                    .create();
        }
        // setScreenBgLight is called here before showing and again on dismiss; the popup hangs
        // below the "more" button with x offset 0 and y offset 10.
        WindowUtils.setScreenBgLight(this);
        mHomeShopPop.showAsDropDown(mll_more,
                0,10);

    }
}
