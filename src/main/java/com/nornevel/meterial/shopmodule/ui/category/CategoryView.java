/*
 * The screen contract CategoryPresenter drives; the presenter only calls refreshUi with a
 * non-empty category list.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.List;

public interface CategoryView extends MvpView {
    void refreshUi(List<CategoryBean.DataEntity> datas);
}
