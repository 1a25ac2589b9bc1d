/*
 * Creates the page's view with createView once per fragment instance and keeps it in rootView;
 * later onCreateView calls hand back that same view. On the first call ButterKnife binds the
 * fields, then initInjector, initView and initData run in that order, so injected members and
 * views are ready before data is loaded. activityFinish closes the activity saved in onAttach.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * Base tab page: builds its view, binds it, then injects, sets up the views and loads its data,
 * in that order, once; the view is kept for each later showing. The MvpView states show nothing
 * here; pages with a NetView override them.
 */
public abstract class LazyFragment extends Fragment implements MvpView {

    protected Activity mActivity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; the saved reference is
        // what activityFinish later uses.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so the kept view is taken out of its former
            // container first; adding it again while still attached would throw
            // IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        View view = rootView = createView();
        // Not unbound with the view: the pages keep their EventBus registration until onDestroy,
        // and an event for a page whose view the tab host took away still finds its fields set.
        ButterKnife.bind(this, view);
        // Injection runs before initView and initData because those may use what initInjector
        // supplies.
        initInjector();
        initView();
        initData();
        return view;
    }

    protected ApplicationComponent getApplicationComponent() {
        return BaseApplication.getComponent();
    }

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract View createView();

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener, int drawable) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void activityFinish() {
        mActivity.finish();
    }
}
