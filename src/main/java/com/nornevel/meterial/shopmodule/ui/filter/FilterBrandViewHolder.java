/*
 * Shows brands as tags and tracks the one brand id that is chosen. refreshUi swaps in a new brand
 * list, rebuilds the tags from each brand's topic and reapplies a selection. setBrandId restyles
 * each tag by comparing the id of the brand at the same index, and tag clicks toggle through it.
 * Tag i is paired with mBrands.get(i), so the list and the tags must change together.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter list's footer: the brands as tags, at most one chosen; tapping the chosen one again
 * drops it.
 */
public class FilterBrandViewHolder implements TagCloudView.OnTagClickListener {

    private final TagCloudView mTagCloudView;
    private List<FilterBean.DataEntity.BranddataEntity> mBrands = new ArrayList<>();
    /**
     * An empty string means no brand is chosen; setBrandId turns null into empty, so this field
     * never holds null.
     */
    private String mBrandId = "";

    public FilterBrandViewHolder(View view) {
        mTagCloudView = (TagCloudView) view.findViewById(R.id.tag_brand);
        mTagCloudView.setOnTagClickListener(this);
    }

    void refreshUi(List<FilterBean.DataEntity.BranddataEntity> brands, String brandId) {
        // A null list becomes empty, so the loop below and later clicks never dereference null.
        mBrands = brands == null ? new ArrayList<FilterBean.DataEntity.BranddataEntity>() : brands;
        List<String> names = new ArrayList<>();
        for (FilterBean.DataEntity.BranddataEntity brand : mBrands) {
            names.add(brand.getTopic());
        }
        mTagCloudView.setTags(names);
        // The selection is applied after setTags, so the restyling loop walks the new tags rather
        // than the old ones.
        setBrandId(brandId);
    }

    void setBrandId(String brandId) {
        mBrandId = brandId == null ? "" : brandId;
        // Each child is cast to TextView. Example: brands with ids a and b, with b chosen, give
        // tag 0 the plain background and text color, and tag 1 the selected background and white
        // text.
        for (int i = 0; i < mTagCloudView.getChildCount(); i++) {
            TextView tag = (TextView) mTagCloudView.getChildAt(i);
            boolean chosen = mBrands.get(i).getId().equals(mBrandId);
            tag.setBackgroundResource(chosen ? R.drawable.tag_select_background : R.drawable.tag_background);
            tag.setTextColor(chosen ? Color.WHITE : Color.parseColor("#99000000"));
        }
    }

    String getBrandId() {
        return mBrandId;
    }

    @Override
    public void onTagClick(int position) {
        String id = mBrands.get(position).getId();
        // Tapping the chosen brand clears the choice; tapping any other brand selects that one
        // instead.
        setBrandId(id.equals(mBrandId) ? "" : id);
    }
}
