/*
 * A labeled row of brand tags: it inflates the product_type layout, fills its TagCloudView with
 * each BrandlistBean's product name, highlights the first brand whose ischecked is 1, and passes
 * tag taps to the caller's listener with the whole list and the tag index.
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
import com.nornevel.meterial.shopmodule.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductBrand extends FrameLayout implements TagCloudView.OnTagClickListener{

    private TagCloudView mTagCloudView;

    private TextView mTvTypeview;

    private ArrayList<ProductBean.BrandlistBean> mDats;

    public ProductBrand(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductBrand(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductBrand(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout directly to this FrameLayout, so the
        // views are found in the inflated tree.
        View view = View.inflate(getContext(), R.layout.product_type, this);
        mTvTypeview = view.findViewById(R.id.tv_type);
        mTagCloudView = view.findViewById(R.id.tag_cloud);
    }

    private OnTagClickListener mOnTagClickListener;
    /**
     * Stores the list and listener, sets the label and tags, then highlights one tag.
     */
    public void initType(ArrayList<ProductBean.BrandlistBean> datas, OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        mTvTypeview.setText("产品类别:");
        mDats = datas;
        List<String> strings = getCartListString(datas);
        mTagCloudView.setTags(strings);
        mTagCloudView.setOnTagClickListener(this);

        // i counts the brands before the first checked one and is used as the child index in the
        // tag cloud; for example, a checked third brand highlights child 2.
        int i = 0;
        for (ProductBean.BrandlistBean bean : datas) {
            if (bean.getIschecked() == 1) {
                TextView tagView = (TextView) mTagCloudView.getChildAt(i);
                tagView.setBackgroundResource(R.drawable.tag_select_background);
                tagView.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            }
            i++;
        }
    }

    /**
     * Returns null for a null or empty list, otherwise the product names in list order, so tag
     * positions match list positions.
     */
    private List<String> getCartListString(ArrayList<ProductBean.BrandlistBean> datas) {
        List<String> strings = null;
        if (datas == null || datas.size() == 0) {
            return strings;
        }
        strings  = new ArrayList<String>();
        for (ProductBean.BrandlistBean data : datas) {
            strings.add(data.getProductname());
        }

        return strings;
    }

    public ArrayList<ProductBean.BrandlistBean> getDatas() {
        return mDats;
    }

    /**
     * Passes the tapped index with the list stored by initType, so the listener can read the
     * tapped bean as datas.get(position).
     */
    @Override
    public void onTagClick(int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClickListener(mDats, position, mTagCloudView);
        }
    }


    public interface OnTagClickListener {
        void onTagClickListener(ArrayList<ProductBean.BrandlistBean> datas, int position, TagCloudView tagCloudView);
    }
}
