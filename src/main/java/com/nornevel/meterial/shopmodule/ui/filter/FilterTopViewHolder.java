/*
 * Holds the two price inputs, bound by ButterKnife. setPrices fills them, and the getters return
 * the trimmed text, so an input of only spaces reads back as an empty string.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.shopmodule.R2;

/**
 * The filter list's header: the price range, from and to.
 */
public class FilterTopViewHolder {
    @BindView(R2.id.et_start)
    EditText mEtStart;
    @BindView(R2.id.et_end)
    EditText mEtEnd;

    public FilterTopViewHolder(View view) {
        // Binding happens here, so the fields are set before setPrices or either getter uses them.
        ButterKnife.bind(this, view);
    }

    void setPrices(String min, String max) {
        mEtStart.setText(min);
        mEtEnd.setText(max);
    }

    String getMinPrice() {
        return mEtStart.getText().toString().trim();
    }

    String getMaxPrice() {
        return mEtEnd.getText().toString().trim();
    }
}
