/*
 * View contract for home search: it exposes its Activity, installs the list adapter and refreshes
 * with a list of BannerBean items.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.app.Activity;

import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.List;

public interface HomeSearchView extends MvpView {

    Activity getActivity();
    void  setAdapter();


    void Refresh(List<BannerBean> data);
}
