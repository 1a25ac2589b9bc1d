/*
 * Supplies the data and input handling behind a city picker. City names come from the city_list
 * string array, each paired with its pinyin and sorted, and are kept in a static list shared by
 * every presenter instance and the static getDatas helper. The view receives the list, scroll
 * requests and popup suggestions through HomePositionView calls. Side-bar letter touches,
 * search-box typing and the keyboard's send, done or enter key each look cities up in that list,
 * loading it first if recyclerDatas has cleared it. A dialog click confirms the city stored
 * earlier by setPreChangePosition.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.HomePositionInfoBean;
import com.nornevel.meterial.homemodule.ui.HomeModulePresenter;
import com.nornevel.meterial.homemodule.utils.PinyinUtils;
import com.nornevel.meterial.homemodule.widget.SideBar;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class HomePositionPresenter extends HomeModulePresenter<HomePositionView> implements SideBar.OnTouchingLetterChangedListener, DialogInterface.OnClickListener,TextWatcher,PopupWindow.OnDismissListener, TextView.OnEditorActionListener, LayoutTop.OnLeftClickListener {

    /**
     * Static, so the built list outlives this presenter and is shared with getDatas and
     * searchCityFromDatas; null means not yet built or released by recyclerDatas.
     */
    private static List<HomePositionInfoBean> mData;

    /**
     * City held for the dialog's confirm button; while null, a click only dismisses the dialog.
     */
    private HomePositionInfoBean mPreChangePosition;

    @Inject
    public HomePositionPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    /**
     * Builds the list once from the application context's resources and reuses it on later calls;
     * the order comes from HomePositionInfoBean's own compareTo.
     */
    public static List<HomePositionInfoBean> getDatas(){
        if(mData==null){
            mData = new ArrayList<>();
            String[] citys = BaseApplication.getContext().getResources().getStringArray(R.array.city_list);
            for(String city:citys){
                HomePositionInfoBean info = new HomePositionInfoBean();
                info.setPinYin(PinyinUtils.toPinyinString(city));
                info.setChina(city);
                mData.add(info);
            }
            Collections.sort(mData);
        }
        return mData;
    }

    /**
     * Drops the shared list so the next lookup rebuilds it from resources.
     */
    public static void recyclerDatas(){
        mData = null;
    }

    public void onClickForFlBack() {
        getMvpView().activityFinish();
    }

    /**
     * Always rebuilds the list, even when one exists, before handing it to the view.
     */
    public void getCityDatas() {
        getCityFromArrayDatas();
        getMvpView().refreshUi(mData);
    }

    public void getCityFromArrayDatas() {
        mData = new ArrayList<>();
        String[] citys = context.getResources().getStringArray(R.array.city_list);
        for(String city:citys){
            HomePositionInfoBean info = new HomePositionInfoBean();
            info.setPinYin(PinyinUtils.toPinyinString(city));
            info.setChina(city);
            mData.add(info);
        }
        Collections.sort(mData);
    }

    /**
     * Scans for the first city whose pinyin starts with the touched letter. With sorted pinyin
     * starting a, b, b, the letter b stops at position 1 and asks the view for 2, one past the
     * list index. When nothing matches, position ends equal to the size and no scroll is
     * requested.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (mData==null){
            getCityFromArrayDatas();
        }
        int position = 0;
        for (HomePositionInfoBean homePositionInfoBean : mData) {
            if (homePositionInfoBean.getPinYin().substring(0, 1).equals(s))
                break;
            position++;
        }
        if (position < mData.size())
            getMvpView().recyclerSeekPosition(position+1);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(mPreChangePosition!=null){
            getMvpView().determineSeekPosition(mPreChangePosition);
        }
        dialog.dismiss();
    }

    public void setPreChangePosition(HomePositionInfoBean preChangePosition) {
        this.mPreChangePosition = preChangePosition;
    }

    public void resetPreChangePosition() {
        this.mPreChangePosition = null;
    }


    private String mSearchWord;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each non-empty change collects cities whose Chinese name contains the lowercased text or
     * whose lowercased pinyin does, and shows those names in the popup. With no matches the popup
     * is left as it was, and clearing the box closes it. The raw text is kept for onEditorAction.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            if (mData == null) {
                getCityFromArrayDatas();
            }
            List<String> result = new ArrayList<String>();
            for (HomePositionInfoBean data : mData) {
                String word = String.valueOf(s);
                word = word.toLowerCase();
                if (data.getChina().contains(word) || data.getPinYin().toLowerCase().contains(word))
                    result.add(data.getChina());
            }
            if (result.size() != 0)
                getMvpView().refreshPopupwindow(result);
        } else {
            getMvpView().finishPopupwindow();
        }
        mSearchWord = String.valueOf(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Searches only when the text saved by onTextChanged is non-empty; returning false leaves the
     * key event unconsumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if(!TextUtils.isEmpty(mSearchWord)){
                int index = searchCityFromDatas(mSearchWord);
                if(index==-1){
                    ToastUtil.toast("没有找到相关的城市");
                }else {
                    getMvpView().recyclerSeekPosition(index);
                    getMvpView().setRecyclerViewFocusable(true);
                }
            }
        }
        return false;
    }

    /**
     * Exact match on the Chinese name against the lazily built list. A match at index 0 returns 1,
     * the same one-past offset onTouchingLetterChanged uses; no match returns -1.
     */
    public int searchCityFromDatas(String city){
        List<HomePositionInfoBean> mDatas = getDatas();
        int index = 0;
        for (HomePositionInfoBean data : mDatas) {
            if(data.getChina().equals(city)){
                break;
            }
            index ++;
        }
        return index==mDatas.size() ? -1 : index+1;
    }

    @Override
    public void onLeftClick(View view) {
        getMvpView().activityFinish();
    }
}
