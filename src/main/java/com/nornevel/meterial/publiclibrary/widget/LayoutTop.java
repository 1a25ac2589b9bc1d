/*
 * A title bar inflated from layout_top. Its own onClick sends taps on the left frame, right frame
 * and edit label to listeners set by the host. When no right listener is set, showPopWindow lazily
 * builds either a HomeShopPopwindow or a RightTopPopwindow and a PopWindowUtils wrapper for it,
 * then caches and reuses both. Because each menu is built on the first right tap, setId and
 * isHomeShop(true) need to be called before that tap for the home-shop menu to get its id.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;

/**
 * Title bar with a left button, a title, an edit label and a right button. The right button calls
 * its listener; without one it opens one of two dropdowns, chosen by mIsHomeShop.
 */
public class LayoutTop extends FrameLayout implements View.OnClickListener {
    private View mView;
    private TextView mTvTitle;
    private FrameLayout mFlLeft;
    private FrameLayout mFlRight;
    private ImageView mIvLeft;
    private LinearLayout mIvRight;
    private TextView mTvEdit;
    private OnLeftClickListener mOnLeftClickListener;
    private OnRightClickListener mOnRightClickListener;
    /**
     * 首页
     */
    private boolean mIsHomeShop = false;

    private OnTvEditClicListener mOnTvEditClicListener;
    private RelativeLayout mRlRoot;
    /**
     * The menu views and their popup wrappers are created on first use and reused on every later
     * show.
     */
    private HomeShopPopwindow mHomeShopView;
    private RightTopPopwindow mNormalView;
    private PopWindowUtils normalPop;
    private PopWindowUtils homeShopPop;

    /**
     * Copied into HomeShopPopwindow only when that menu is first built, so a later setId does not
     * reach an existing menu.
     */
    private String mId;

    public void setId(String id) {
        mId = id;
    }

    public interface OnTvEditClicListener {
        void onTvEditClick(View v);
    }

    public interface OnLeftClickListener {
        void onLeftClick(View v);
    }

    public interface OnRightClickListener {
        void onRightClick(View v);
    }

    public LayoutTop(Context context) {
        super(context);
        init();
    }

    public LayoutTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LayoutTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_left) {
            if (mOnLeftClickListener != null) {
                mOnLeftClickListener.onLeftClick(view);
            }
        } else if (view.getId() == R.id.fl_right) {
            // A host right listener takes priority; the built-in dropdown opens only when none is
            // set.
            if (mOnRightClickListener != null) {
                mOnRightClickListener.onRightClick(view);
            } else {
                showPopWindow();
            }
        } else if (view.getId() == R.id.tv_edit) {
            if (mOnTvEditClicListener != null) {
                mOnTvEditClicListener.onTvEditClick(view);
            }
        }
    }

    private void showPopWindow() {
        if (mIsHomeShop) {
            if (mHomeShopView == null) {
                mHomeShopView = new HomeShopPopwindow(getContext());
                mHomeShopView.setHomeShopId(mId);
                // Any row click closes the popup; homeShopPop is assigned just below, before the
                // menu can be shown and clicked.
                mHomeShopView.setOnAllClickListener(new HomeShopPopwindow.OnAllClickListener() {
                    @Override
                    public void onAllClick(View v) {
                        if (null != homeShopPop) {
                            homeShopPop.dissmiss();
                        }
                    }
                });
            }
            if (homeShopPop == null) {
                homeShopPop = new PopWindowUtils.PopupWindowBuilder(getContext())
                        .setView(mHomeShopView)
                        .setFocusable(true)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Dismissing, including by an outside touch since outside touches
                                // are enabled, restores the screen brightness of the current
                                // activity from AppManager.
                                WindowUtils.setScreenBgLight(AppManager.getAppManager().currentActivity());
                            }
                        })//取消屏幕阴影
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.rightTopPop)
                        .create();
            }
            // The same setScreenBgLight call runs before each show as well as on dismiss.
            WindowUtils.setScreenBgLight(AppManager.getAppManager().currentActivity());
            // Anchored below mIvRight, shifted 10 px down, with no horizontal offset.
            homeShopPop.showAsDropDown(mIvRight, 0, 10);
        } else {
            if (mNormalView == null) {
                mNormalView = new RightTopPopwindow(getContext());
                // As in the home-shop branch, any click inside the menu closes normalPop once it
                // exists.
                mNormalView.setOnAllClickListener(new RightTopPopwindow.OnAllClickListener() {
                    @Override
                    public void onAllClick(View v) {
                        if (null != normalPop) {
                            normalPop.dissmiss();
                        }
                    }
                });
            }

            if (normalPop == null) {
                normalPop = new PopWindowUtils.PopupWindowBuilder(getContext())
                        .setView(mNormalView)
                        .setFocusable(true)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowUtils.setScreenBgLight(AppManager.getAppManager().currentActivity());
                            }
                        })//取消屏幕阴影
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.rightTopPop)
                        .create();
            }
            WindowUtils.setScreenBgLight(AppManager.getAppManager().currentActivity());
            normalPop.showAsDropDown(mIvRight, 0, 10);
        }
    }

    /**
     * 首页
     */
    public void isHomeShop(boolean b) {
        // The flag is read on every right tap, so changing it later switches which cached menu
        // opens.
        mIsHomeShop = b;
    }

    private void init() {
        // Children are looked up after inflation into this view, and listeners are attached last
        // because setListeners dereferences the found views.
        mView = View.inflate(getContext(), R.layout.layout_top, this);
        mRlRoot = (RelativeLayout) mView.findViewById(R.id.rl_root);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mFlLeft = (FrameLayout) mView.findViewById(R.id.fl_left);
        mFlRight = (FrameLayout) mView.findViewById(R.id.fl_right);
        mIvLeft = (ImageView) mView.findViewById(R.id.iv_left);
        // Despite its name this is a LinearLayout; it is the dropdown anchor and the view returned
        // by getRightView.
        mIvRight = (LinearLayout) mView.findViewById(R.id.iv_right);
        mTvEdit = (TextView) mView.findViewById(R.id.tv_edit);
        setListeners();
    }

    private void setListeners() {
        mFlLeft.setOnClickListener(this);
        mFlRight.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
    }

    public void setTvEditText(String editTitle) {
        // Only GONE is turned into VISIBLE; a label left INVISIBLE stays hidden while its text
        // changes.
        if (mTvEdit.getVisibility() == View.GONE) {
            mTvEdit.setVisibility(VISIBLE);
        }
        mTvEdit.setText(editTitle);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setTvEditTextVisiable(int enable) {
        mTvEdit.setVisibility(enable);
    }

    public void setTvEditTextColor(int color) {
        mTvEdit.setTextColor(color);
    }

    public void setTvEditOnClickListener(OnTvEditClicListener onTvEditClicListener) {
        mOnTvEditClicListener = onTvEditClicListener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setLeftOnClickListener(OnLeftClickListener onLeftClickListener) {
        mOnLeftClickListener = onLeftClickListener;
    }

    public void setRightOnClickListener(OnRightClickListener onRightClickListener) {
        mOnRightClickListener = onRightClickListener;
    }

    /**
     * GONE removes the right frame from layout, so it gets no clicks and onClick never reaches the
     * dropdown.
     */
    public void setRightEnable(boolean enable) {
        if (enable) {
            mFlRight.setVisibility(VISIBLE);
        } else {
            mFlRight.setVisibility(GONE);
        }
    }

    public void setLeftEnable(boolean enable) {
        if (enable) {
            mFlLeft.setVisibility(VISIBLE);
        } else {
            mFlLeft.setVisibility(GONE);
        }
    }

    public void setLeftImageResource(Drawable drawable) {
        mIvLeft.setImageDrawable(drawable);
    }

    public void setRightImageResource(Drawable drawable) {
        mIvRight.setBackgroundResource(android.R.color.transparent);
    }

    public void setLeftImageResource(int ResId) {
        mIvLeft.setImageResource(ResId);
    }

    public void setRightImageResource(int ResId) {
        mIvRight.setBackgroundResource(android.R.color.transparent);
    }

    public void setLayoutTopBackground(int id) {
        mRlRoot.setBackgroundResource(id);
    }

    public void setLayoutTopBackgroundForColor(int color) {
        mRlRoot.setBackgroundColor(color);
    }

    /**
     * Returns the inner anchor view, not the clickable frame; getRightViewFragment returns the
     * frame.
     */
    public View getRightView(){
        return mIvRight;
    }
    public View getRightViewFragment(){
        return mFlRight;
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }
}
