/*
 * Butter Knife binding for HomeFragment. The constructor looks up each required view by id in the
 * inflated source, assigns it to the fragment's fields, and wires three click listeners to the
 * fragment's click methods. unbind reverses this: it nulls every field, removes the listeners and
 * drops the target, so a second unbind throws.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.publiclibrary.widget.NetView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the binding as cleared.
	 */
	protected T target;

	/**
	 * Clickable views are kept here so unbind can remove their listeners.
	 */
	private View llPositionView;
	private View rlMessageView;
	private View ivSearchView;

	@UiThread
	public HomeFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from source, and the quoted field
		// name goes into the error message.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
		View view;
		// A view that is both a field and a click target is looked up once and then cast, so one
		// lookup serves both uses.
		view = Utils.findRequiredView(source, R.id.ll_position, "field 'mLlPosition' and method 'onClickForLlPosition'");
		target.mLlPosition = Utils.castView(view, R.id.ll_position, "field 'mLlPosition'", LinearLayout.class);
		llPositionView = view;
		// DebouncingOnClickListener drops rapid repeated clicks before calling the fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickForLlPosition();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onClickForIvMessage'");
		target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
		rlMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickForIvMessage();
			}
		});
		target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_paynum, "field 'tv_num'", TextView.class);
		target.mNetView = Utils.findRequiredViewAsType(source, R.id.net_view, "field 'mNetView'", NetView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		// The search icon only has a click handler and no field.
		view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickForIvSearch'");
		ivSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickForIvSearch();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerView = null;
		target.mTvPosition = null;
		target.mLlPosition = null;
		target.mRlMessage = null;
		target.tv_num = null;
		target.mNetView = null;
		target.mSwipeRefreshLayout = null;

		// Removing the listeners stops these views from holding a reference to the fragment.
		llPositionView.setOnClickListener(null);
		llPositionView = null;
		rlMessageView.setOnClickListener(null);
		rlMessageView = null;
		ivSearchView.setOnClickListener(null);
		ivSearchView = null;

		this.target = null;
	}
}
