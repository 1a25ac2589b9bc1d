/*
 * Builds a row of four icon-and-label cells from the mine_item layout, looking up every child view
 * once at construction. setImageAndText fills all four cells from resource ids, and
 * addOnClickListener gives the four cell containers one shared listener. Both methods depend on
 * init having run, which every constructor does.
 */
package com.nornevel.meterial.minemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;

public class MineItem extends FrameLayout {

    private View mRootView;
    private ImageView mIvOne;
    private TextView mTvOne;
    private ImageView mIvTow;
    private TextView mTvTow;
    private ImageView mIvThree;
    private TextView mTvThree;
    private ImageView mIvFour;
    private TextView mTvFour;
    private LinearLayout mLLOne;
    private LinearLayout mLLTow;
    private LinearLayout mLLThree;
    private LinearLayout mLLFour;

    public MineItem(Context context) {
        super(context);
        // Each constructor calls init, so the views exist whether the item is inflated from XML or
        // created in code.
        init();
    }

    public MineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this item passed as root, the layout is attached to it and inflate returns the
        // root, so mRootView is this item itself.
        mRootView = inflate(getContext(), R.layout.mine_item, this);
        mIvOne = (ImageView) mRootView.findViewById(R.id.iv_one);
        mTvOne = (TextView) mRootView.findViewById(R.id.tv_one);
        mIvTow = (ImageView) mRootView.findViewById(R.id.iv_tow);
        mTvTow = (TextView) mRootView.findViewById(R.id.tv_tow);
        mIvThree = (ImageView) mRootView.findViewById(R.id.iv_three);
        mTvThree = (TextView) mRootView.findViewById(R.id.tv_three);
        mIvFour = (ImageView) mRootView.findViewById(R.id.iv_four);
        mTvFour = (TextView) mRootView.findViewById(R.id.tv_four);
        mLLOne = (LinearLayout) mRootView.findViewById(R.id.ll_one);
        mLLTow = (LinearLayout) mRootView.findViewById(R.id.ll_tow);
        mLLThree = (LinearLayout) mRootView.findViewById(R.id.ll_three);
        mLLFour = (LinearLayout) mRootView.findViewById(R.id.ll_four);
    }

    /**
     * 设置图片和文字
     */
    public void setImageAndText(int oneIvId, int oneTvId, int towIvId, int towTvId, int threeIvId, int threeTvId, int fourIvId, int fourTvId) {
        // Arguments come in pairs per cell, a drawable id and then a string id; setText(int) looks
        // the value up as a string resource, so a plain number that is not an id throws
        // Resources.NotFoundException.
        mIvOne.setImageResource(oneIvId);
        mTvOne.setText(oneTvId);

        mIvTow.setImageResource(towIvId);
        mTvTow.setText(towTvId);

        mIvThree.setImageResource(threeIvId);
        mTvThree.setText(threeTvId);

        mIvFour.setImageResource(fourIvId);
        mTvFour.setText(fourTvId);
    }

    /**
     * 添加点击事件
     */
    public void addOnClickListener(OnClickListener listener) {
        // The listener receives the clicked LinearLayout, so it tells the cells apart by comparing
        // the view's id with ll_one through ll_four.
        mLLOne.setOnClickListener(listener);
        mLLTow.setOnClickListener(listener);
        mLLThree.setOnClickListener(listener);
        mLLFour.setOnClickListener(listener);
    }
}
