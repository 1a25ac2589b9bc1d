/*
 * A city-picker screen: a list of cities with a two-entry header (the current city and the chosen
 * city) plus a search box whose suggestions drop down in a popup. The injected presenter listens
 * to the search box, the side letter bar, the back button, the popup and the confirm dialog, and
 * calls back into this view through refreshUi, refreshPopupwindow, determineSeekPosition and the
 * focus setters. Row taps, header taps and popup picks arrive as EventBus events on the main
 * thread. The chosen city is kept in SettingPrefUtil and announced to other screens by posting a
 * HomePositionEvent.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomePositionHeaderInfoBean;
import com.nornevel.meterial.homemodule.bean.HomePositionInfoBean;
import com.nornevel.meterial.homemodule.bean.event.HomePositionEvent;
import com.nornevel.meterial.homemodule.bean.event.HomePositionHeaderEvent;
import com.nornevel.meterial.homemodule.bean.event.HomePositionPopupwindowItemEvent;
import com.nornevel.meterial.homemodule.universal.holder.HomePositionHeaderViewHolder;
import com.nornevel.meterial.homemodule.universal.provider.HomePositionNormalProvider;
import com.nornevel.meterial.homemodule.universal.provider.HomePositionPopupwindowProvider;
import com.nornevel.meterial.homemodule.widget.SideBar;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(interceptors = "HomeInterceptor", value = "HomePositionActivity")
public class HomePositionActivity extends BaseActivity implements HomePositionView{
    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.silde_bar)
    SideBar mSildeBar;
    @BindView(R2.id.v_focus)
    View mVFocus;

    /**
     * Current city from preferences; the header keeps it at index 0.
     */
    private String mCurrentCity;
    /**
     * Chosen city at the time the screen opened; the live value is the seek position in
     * SettingPrefUtil.
     */
    private String mSelectedCity;
    /**
     * Always two entries: index 0 is the current city and index 1 is the chosen city. Exactly one
     * is marked selected. The header adapter and the header holder share this list.
     */
    private List<HomePositionHeaderInfoBean> mHeaderDatas;

    private UniversalAdapter mUniversalAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The popup widget taken from mPopWindowUtils; the two are created together, so a non-null
     * mPopWindowUtils means this is set.
     */
    private PopupWindow mPopupWindow;
    private PopWindowUtils mPopWindowUtils;
    private RecyclerView mPopupwindowRecyclerView;
    private UniversalAdapter mPopupwindowUniversalAdapter;

    private HomePositionHeaderViewHolder mHomePositionHeaderViewHolder;
    /**
     * The popup's content view, inflated again each time the popup is rebuilt.
     */
    private View mContentView;

    @Inject
    HomePositionPresenter mHomePositionPresenter;
    private HomePositionComponent mHomePositionComponent;

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }


    @Override
    protected void initIntentData() {
        // Both cities come from stored preferences, not from the intent extras set in
        // startActivity. equals is called on the seek value, so that value must be non-null.
        mSelectedCity=SettingPrefUtil.getSeekPosition(this);
        mCurrentCity=SettingPrefUtil.getCurrentPosition(this);

        mHeaderDatas=new ArrayList<>();
        // Example: current "A" and chosen "A" gives [A selected, A]. Current "A" and chosen "B"
        // gives [A, B selected].
        if (mSelectedCity.equals(mCurrentCity)){
            mHeaderDatas.add(new HomePositionHeaderInfoBean(mCurrentCity,true));
            mHeaderDatas.add(new HomePositionHeaderInfoBean(mSelectedCity,false));
        }else{
            mHeaderDatas.add(new HomePositionHeaderInfoBean(mCurrentCity,false));
            mHeaderDatas.add(new HomePositionHeaderInfoBean(mSelectedCity,true));
        }
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_home_position;
    }

    @Override
    public void initInjector() {
        // Until this runs, mHomePositionPresenter is null, and initView and initData both use it.
        mHomePositionComponent=DaggerHomePositionComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .homePositionModule(new HomePositionModule())
                .build();
        mHomePositionComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Unregistered in onDestroy; the onEventMainThread methods below receive events only while
        // registered.
        EventBus.getDefault().register(this);

        mLayoutTop.setTitle("切换城市");
        mLayoutTop.setRightEnable(false);
        mLayoutTop.setLeftOnClickListener(mHomePositionPresenter);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mHomePositionPresenter.attachView(this);
        mSildeBar.setOnTouchingLetterChangedListener(mHomePositionPresenter);
        mEtSearch.addTextChangedListener(mHomePositionPresenter);
        mEtSearch.setOnEditorActionListener(mHomePositionPresenter);
        // Each touch listener returns false, so the view still handles the touch itself. A touch
        // on the search box moves focus to typing. A touch on the list or on the overlay moves
        // focus back to the list.
        mEtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()== MotionEvent.ACTION_DOWN){
                    setRecyclerViewFocusable(false);
                }

                return false;
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    setRecyclerViewFocusable(true);
                }
                return false;
            }
        });
        mVFocus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    setRecyclerViewFocusable(true);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {

        // The presenter answers through refreshUi, which builds the list adapter on its first
        // call.
        mHomePositionPresenter.getCityDatas();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are dropped and the view is detached before the presenter's data is
        // recycled, so no callback reaches this destroyed view. Unregistering from EventBus comes
        // last.
        mHomePositionPresenter.unSebscribersAll();
        mHomePositionPresenter.detachView();
        mHomePositionPresenter.recyclerDatas();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshUi(List<HomePositionInfoBean> mData) {
        // The first call builds the adapter with the header and the "normal" row type. Later calls
        // only swap the "normal" data, so the key must stay the same in both branches.
        if (mUniversalAdapter==null){
            mUniversalAdapter = new UniversalAdapter();
            mUniversalAdapter.setHeaderEnable(true);
            mHomePositionHeaderViewHolder = new HomePositionHeaderViewHolder(View.inflate(this, R.layout.holder_home_position_header, null));
            mUniversalAdapter.addHeaderViewHolder(mHomePositionHeaderViewHolder);
            mUniversalAdapter.setHeaderData(mHeaderDatas);

            mUniversalAdapter.registerHolder("normal", mData, new HomePositionNormalProvider(this, R.layout.holder_home_position_normal));
            mUniversalAdapter.setAutoLoadMoreEnable(false);
            mRecyclerView.setAdapter(mUniversalAdapter);
        }else{
            mUniversalAdapter.setData("normal",mData);
            mUniversalAdapter.notifyMoreFinish(false);
        }
    }

    /**
     * Left empty: binding a click listener makes the overlay clickable, so taps on it stop there
     * and don't reach the list below.
     */
    @OnClick(R2.id.v_focus)
    void onClickForVFocus(){
    }

    @Override
    public void recyclerSeekPosition(int position) {
        // Offset 0 puts the target row at the top edge of the list.
        mLinearLayoutManager.scrollToPositionWithOffset(position,0);
    }

    /**
     * Reached after the user confirms switching to preData. The name at index 1 is replaced, and
     * index 0 is selected only when the new city equals the current one. Example: current "A",
     * picked "A" selects index 0. Picked "B" selects index 1. refreshUi must already have created
     * mUniversalAdapter and the header holder.
     */
    @Override
    public void determineSeekPosition(HomePositionInfoBean preData) {
        SettingPrefUtil.setSeekPosition(this,preData.getChina());
        mHeaderDatas.get(1).setCityName(preData.getChina());
        if (mHeaderDatas.get(0).getCityName().equals(preData.getChina())){
            mHeaderDatas.get(0).setSelected(true);
            mHeaderDatas.get(1).setSelected(false);
        }else{
            mHeaderDatas.get(0).setSelected(false);
            mHeaderDatas.get(1).setSelected(true);
        }
        mUniversalAdapter.setHeaderData(mHeaderDatas);
        mHomePositionHeaderViewHolder.setData(mHeaderDatas);

        postHomePositionEventAndScroll();
    }

    @Override
    public void refreshPopupwindow(List<String> result) {
        // An empty or null result leaves any popup that is already showing unchanged.
        if (result==null||result.size()==0)return;
        if (mPopWindowUtils==null){
            initPopwindow(result);
        }else{
            // A visible popup is shown again and refilled in place. A popup that was created and
            // then dismissed is rebuilt from scratch by initPopwindow, with a new view and a new
            // adapter.
            if (mPopupWindow.isShowing()){
                mPopWindowUtils.showAsDropDown(mEtSearch,0,2);
                setRecyclerViewFocusable(false);
                mPopupwindowUniversalAdapter.setData("city",result);
                mPopupwindowUniversalAdapter.notifyDataSetChanged();
            }else{
                initPopwindow(result);
            }
        }
    }
    private void initPopwindow(List<String> result){
        mContentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_seek_position, null);
        mPopupwindowRecyclerView = (RecyclerView) mContentView.findViewById(R.id.popupwindow_recycler_view);
        mPopupwindowRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any touch on the suggestion list dismisses the popup and gives focus back to the list.
        // Returning false still lets the list handle the touch, so the item tap goes through.
        mPopupwindowRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mPopWindowUtils!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    setRecyclerViewFocusable(true);
                }
                return false;
            }
        });

        mPopupwindowUniversalAdapter = new UniversalAdapter();
        mPopupwindowUniversalAdapter.registerHolder("city", result, new HomePositionPopupwindowProvider(this, R.layout.holder_popupwindow_text));
        mPopupwindowUniversalAdapter.setAutoLoadMoreEnable(false);
        mPopupwindowRecyclerView.setAdapter(mPopupwindowUniversalAdapter);

        mPopWindowUtils = new PopWindowUtils.PopupWindowBuilder(this)
                .setView(mContentView)
                .setOnDissmissListener(mHomePositionPresenter)
                .create();
        mPopupWindow = mPopWindowUtils.getPopupWindow();
        // A non-focusable popup lets the search box keep keyboard input while suggestions are
        // shown.
        mPopupWindow.setFocusable(false);

        mPopWindowUtils.showAsDropDown(mEtSearch,0,2);
        setRecyclerViewFocusable(false);
    }
    @Override
    public void finishPopupwindow() {
        if (mPopWindowUtils!=null){
            mPopWindowUtils.dissmiss();
        }
    }
    @Override
    public void setEidtTextFocusable(boolean enable) {
        mEtSearch.setFocusable(enable);
    }

    /**
     * true gives focus to the list: it hides the overlay, hides the cursor and closes the
     * keyboard. false does the reverse for the search box, and the overlay then catches touches
     * aimed at the list. The visibility and cursor checks stop the keyboard from being opened or
     * closed again when it is already in that state.
     */
    @Override
    public void setRecyclerViewFocusable(boolean enable) {
        if (enable){
            if (mVFocus.getVisibility()==View.VISIBLE){
                mVFocus.setVisibility(View.GONE);
            }
            if (mEtSearch.isCursorVisible()){
                mEtSearch.setCursorVisible(false);
                KeyBoardUtils.closeKeybord(mEtSearch,this);
            }
        }else{
            if (mVFocus.getVisibility()==View.GONE){
                mVFocus.setVisibility(View.VISIBLE);
            }
            if (!mEtSearch.isCursorVisible()){
                mEtSearch.setCursorVisible(true);
                KeyBoardUtils.openKeybord(mEtSearch,this);
            }
        }
    }

    private void postHomePositionEventAndScroll(){
        // Shows the header with the updated selection before other screens are told the city
        // changed.
        mRecyclerView.scrollToPosition(0);
        postHomePositionEvent();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    private void postHomePositionEvent(){
        EventBus.getDefault().post(new HomePositionEvent());
    }

    public static void startActivity(Activity activity,String selectedCity,String currentCity){
        Intent intent=new Intent(activity,HomePositionActivity.class);
        intent.putExtra("selectedCity",selectedCity);
        intent.putExtra("currentCity",currentCity);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    public void onEventMainThread(HomePositionHeaderEvent event){
        // A header tap resets the chosen city to the current city. When they already match,
        // nothing changes and no event is posted.
        if (!SettingPrefUtil.getCurrentPosition(this).equals(SettingPrefUtil.getSeekPosition(this))){
            SettingPrefUtil.setSeekPosition(this,SettingPrefUtil.getCurrentPosition(this));
            mHeaderDatas.get(1).setCityName(SettingPrefUtil.getCurrentPosition(this));
            mHeaderDatas.get(0).setSelected(true);
            mHeaderDatas.get(1).setSelected(false);
            mUniversalAdapter.setHeaderData(mHeaderDatas);
            mHomePositionHeaderViewHolder.setData(mHeaderDatas);
            postHomePositionEvent();
        }
    }
    /**
     * A tapped row. A city different from the stored one is handed to the presenter as pending,
     * and a confirm dialog names the current city and the tapped one; the presenter handles the
     * answer. Tapping the city already chosen only scrolls to the top and posts the event again.
     */
    public void onEventMainThread(HomePositionInfoBean data){
        setRecyclerViewFocusable(true);
        if (!data.getChina().equals(SettingPrefUtil.getSeekPosition(this))){
            mHomePositionPresenter.setPreChangePosition(data);
            String message="您当前所在的位置是"+SettingPrefUtil.getCurrentPosition(this)+",确定要定位到"+data.getChina();
            AlertDialogUtils.show(this,"提示",message,"确定",mHomePositionPresenter);
        }else{
            postHomePositionEventAndScroll();
        }
    }
    /**
     * A suggestion pick fills the search box with the cursor at its end, closes the popup, returns
     * focus to the list and scrolls to the row index the presenter finds for that city. An empty
     * city is ignored.
     */
    public void onEventMainThread(HomePositionPopupwindowItemEvent event){
        if (!TextUtils.isEmpty(event.city)){
            mEtSearch.setText(event.city);
            mEtSearch.setSelection(event.city.length());
            finishPopupwindow();
            setRecyclerViewFocusable(true);
            int index=mHomePositionPresenter.searchCityFromDatas(event.city);
            mLinearLayoutManager.scrollToPositionWithOffset(index,0);
        }
    }
}
