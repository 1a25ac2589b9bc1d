/*
 * A labeled row of attribute tags used in two ways: initType for one of a product's attribute
 * groups and initCartType for one of a cart item's attribute groups. Both set the title, fill the
 * TagCloudView with each option's topic and register this view as the tag-click listener. initType
 * highlights the first tag, and initCartType highlights the first option whose ischecked is "1".
 * onTagClick passes the group position, the option list and the tapped index to whichever
 * listeners have been set.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductType extends FrameLayout implements TagCloudView.OnTagClickListener{

    private TagCloudView mTagCloudView;

    private TextView mTvTypeview;

    private ProductBean.AttrBean mDatas;

    private List<CartAttrBean.AttrListEntity.AttrListEntityS> mCartDats;

    public ProductType(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductType(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.product_type, this);
        mTvTypeview = view.findViewById(R.id.tv_type);
        mTagCloudView = view.findViewById(R.id.tag_cloud);
    }

    /**
     * Index of this attribute group in the caller's list, sent back with every tap so the caller
     * knows which row was tapped.
     */
    private int mPosition;
    private OnTagClickListener mOnTagClickListener;
    private OnCartAttrTagClickListener mOnCartAttrTagClickListener;
    /**
     * Cart mode: keeps the cart option list for onTagClick and uses the topic as the label without
     * a trailing colon.
     */
    public void initCartType(int position, CartAttrBean.AttrListEntity datas, OnCartAttrTagClickListener onCartAttrTagClickListener) {
        mPosition = position;
        mOnCartAttrTagClickListener = onCartAttrTagClickListener;
        mTvTypeview.setText(datas.getTopic());
        mCartDats = datas.getAttrList();
        List<String> strings = getCartListString(datas.getAttrList());
        mTagCloudView.setTags(strings);
        mTagCloudView.setOnTagClickListener(this);

        // i counts the options before the first checked one and is used as the tag child index;
        // for example, a checked second option highlights child 1.
        int i = 0;
        for (CartAttrBean.AttrListEntity.AttrListEntityS attrListEntityS : datas.getAttrList()) {
            if (attrListEntityS.getIschecked().equals("1")) {
                TextView tagView = (TextView) mTagCloudView.getChildAt(i);
                tagView.setBackgroundResource(R.drawable.tag_select_background);
                tagView.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            } else {
                i++;
                continue;
            }
        }

    }

    /**
     * Product mode: keeps the whole attribute group, and the label gets a trailing colon.
     */
    public void initType(int position, ProductBean.AttrBean datas, OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        mPosition = position;
        mTvTypeview.setText(datas.getTopic() + ":");
        mDatas = datas;
        List<String> strings = getListString(datas.getAttrList());
        mTagCloudView.setTags(strings);
        mTagCloudView.setOnTagClickListener(this);

        // Always highlights the first tag whatever the data says, so the group needs at least one
        // option.
        TextView tagView = (TextView) mTagCloudView.getChildAt(0);
        tagView.setBackgroundResource(R.drawable.tag_select_background);
        tagView.setTextColor(getContext().getResources().getColor(R.color.white));
    }

    /**
     * Maps each option to its topic in list order, so tag positions match option positions.
     */
    private List<String> getListString(List<ProductBean.AttrBean.AttrListBean> datas) {
        List<String> strings = new ArrayList<>();
        for (ProductBean.AttrBean.AttrListBean data : datas) {
            strings.add(data.getTopic());
        }
        return strings;
    }

    private List<String> getCartListString(List<CartAttrBean.AttrListEntity.AttrListEntityS> datas) {
        List<String> strings = new ArrayList<>();
        for (CartAttrBean.AttrListEntity.AttrListEntityS data : datas) {
            strings.add(data.getTopic());
        }

        return strings;
    }

    /**
     * Reads from mDatas, which only initType sets.
     */
    public List<ProductBean.AttrBean.AttrListBean> getDatas() {
        return mDatas.getAttrList();
    }

    /**
     * Checks both listeners; the product listener gets mDatas's option list and the cart listener
     * gets mCartDats, each with the same group position and tag index.
     */
    @Override
    public void onTagClick(int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClickListener(mPosition, mDatas.getAttrList(), position, mTagCloudView);

        }
        if (mOnCartAttrTagClickListener != null) {
            mOnCartAttrTagClickListener.onTagClickListener(mPosition, mCartDats, position, mTagCloudView);
        }
    }

    public interface OnTagClickListener {
        void onTagClickListener(int position, List<ProductBean.AttrBean.AttrListBean> datas, int tagPosition, TagCloudView tagCloudView);
    }
    public interface OnCartAttrTagClickListener {
        void onTagClickListener(int position, List<CartAttrBean.AttrListEntity.AttrListEntityS> datas, int tagPosition, TagCloudView tagCloudView);
    }
}
