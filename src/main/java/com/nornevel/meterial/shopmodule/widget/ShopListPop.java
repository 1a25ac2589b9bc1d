/*
 * A sort-and-filter bar for the shop list. It inflates shop_list_pop into itself and sends clicks
 * from seven child views through one onClick, which picks a listener by view id. Callers set the
 * two sort labels with initStrings, choose which label is highlighted with setIsDesc, and register
 * callbacks with the setters. A click whose listener was never set is ignored. Every constructor
 * runs init, so the children exist as soon as the view is built.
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

/**
 * Registers itself as the click listener of every child, so all child clicks arrive in this one
 * onClick.
 */
public class ShopListPop extends FrameLayout implements View.OnClickListener
{
    /**
     * View.inflate with a non-null root attaches the layout and returns that root, so this field
     * holds this view itself.
     */
    private View mView;
    /**
     * Labels for the two sort directions, backed by the ids tv_asc and tv_des; setIsDesc and
     * initStrings both change them.
     */
    private TextView mTvAsc;
    private TextView mTvDesc;
    private View mPopAll;
    private View mPopHome;
    /*更多*/
    private View mPopMore;
    private View mPopPrice;
    private View mPopSale;
    /**
     * Each listener stays null until its setter is called, and onClick checks for null before
     * calling it.
     */
    private OnDescClickListener mOnDescClickListener;
    private OnAscClickListener mOnAscClickListener;
    private OnPopMoreClickListener mPopMoreClickListener;
    private OnPopPriceClickListener mOnPopPriceClickListener;
    private OnPopAllClickListener mOnPopAllClickListener;
    private OnPopHomeClickListener mOnPopHomeClickListener;
    private OnPopSaleClickListener mOnPopSaleClickListener;


    public ShopListPop(@NonNull Context context)
    {
        super(context);
        init();
    }

    public ShopListPop(@NonNull Context context, @Nullable AttributeSet
            attrs)
    {
        super(context, attrs);
        init();
    }

    public ShopListPop(@NonNull Context context, @Nullable AttributeSet
            attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View v)
    {
        // The ids are compared one after another, and only one branch runs for each click; a view
        // with any other id does nothing.
        if(v.getId() == R.id.tv_des)
        {
            if(mOnDescClickListener != null)
            {
                mOnDescClickListener.onDescClick(v);
            }
        }
        else if(v.getId() == R.id.tv_asc)
        {
            if(mOnAscClickListener != null)
            {
                mOnAscClickListener.onAscClick(v);
            }
        }
        else if(v.getId() == R.id.pop_all)
        {
            if(mOnPopAllClickListener != null)
            {
                mOnPopAllClickListener.onPopAllClick(v);
            }
        }
        else if(v.getId() == R.id.pop_home)
        {
            if(mOnPopHomeClickListener != null)
            {
                mOnPopHomeClickListener.onPopHomeClick(v);
            }
        }
        else if(v.getId() == R.id.pop_more)
        {
            if(mPopMoreClickListener != null)
            {
                mPopMoreClickListener.onPopMoreClick(v);
            }
        }
        else if(v.getId() == R.id.pop_price)
        {
            if(mOnPopPriceClickListener != null)
            {
                mOnPopPriceClickListener.onPopPriceClick(v);
            }
        }
        else if(v.getId() == R.id.pop_sale)
        {
            if(mOnPopSaleClickListener != null)
            {
                mOnPopSaleClickListener.onPopSaleClick(v);
            }
        }
    }

    /**
     * The layout must be inflated before findViewById. The layout must also contain all seven ids,
     * otherwise a lookup returns null and the setOnClickListener call below fails.
     */
    private void init()
    {
        mView = View.inflate(getContext(), R.layout.shop_list_pop, this);
        mTvAsc = (TextView) mView.findViewById(R.id.tv_asc);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_des);

        mPopAll = mView.findViewById(R.id.pop_all);
        mPopHome = mView.findViewById(R.id.pop_home);
        mPopMore = mView.findViewById(R.id.pop_more);
        mPopPrice = mView.findViewById(R.id.pop_price);
        mPopSale = mView.findViewById(R.id.pop_sale);

        // Listeners are attached only after all the lookups, so every child sends its clicks to
        // the same dispatcher.
        mTvAsc.setOnClickListener(this);
        mTvDesc.setOnClickListener(this);
        mPopAll.setOnClickListener(this);
        mPopHome.setOnClickListener(this);
        mPopMore.setOnClickListener(this);
        mPopPrice.setOnClickListener(this);
        mPopSale.setOnClickListener(this);
    }

    /**
     * If isSalePrice is true, both labels turn black whatever isDesc is. Otherwise the chosen
     * direction gets status_theme and the other gets black. For example, setIsDesc(true, false)
     * gives the descending label the theme colour and the ascending label black.
     */
    public void setIsDesc(boolean isDesc, boolean isSalePrice)
    {

        if(isSalePrice)
        {
            if(isDesc)
            {
                mTvDesc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
                mTvAsc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
            }
            else
            {
                mTvDesc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
                mTvAsc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
            }
        }
        else
        {
            if(isDesc)
            {
                mTvDesc.setTextColor(getContext().getResources().getColor(R
                        .color.status_theme));
                mTvAsc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
            }
            else
            {
                mTvDesc.setTextColor(getContext().getResources().getColor(R
                        .color.black));
                mTvAsc.setTextColor(getContext().getResources().getColor(R
                        .color.status_theme));
            }
        }


    }

    /**
     * The order of the arguments matters: first goes to the descending label (tv_des) and second
     * to the ascending label (tv_asc).
     */
    public void initStrings(String first, String second)
    {
        mTvDesc.setText(first);
        mTvAsc.setText(second);
    }

    /**
     * Passing null removes the callback, because onClick skips null listeners.
     */
    public void setOnDescClickListener(OnDescClickListener onDescClickListener)
    {
        this.mOnDescClickListener = onDescClickListener;
    }

    public void setOnAscClickListener(OnAscClickListener onAscClickListener)
    {
        this.mOnAscClickListener = onAscClickListener;
    }

    public void setOnPopPriceClickListener(OnPopPriceClickListener
            onPopPriceClickListener)
    {
        this.mOnPopPriceClickListener = onPopPriceClickListener;
    }

    public void setOnPopAllClickListener(OnPopAllClickListener onPopAllClickListener)
    {
        this.mOnPopAllClickListener = onPopAllClickListener;
    }

    public void setOnPopHomeClickListener(OnPopHomeClickListener onPopHomeClickListener)
    {
        this.mOnPopHomeClickListener = onPopHomeClickListener;
    }

    public void setOnPopMoreClickListener(OnPopMoreClickListener onPopMoreClickListener)
    {
        this.mPopMoreClickListener = onPopMoreClickListener;
    }

    public void setOnPopSaleClickListener(OnPopSaleClickListener onPopSaleClickListener)
    {
        this.mOnPopSaleClickListener = onPopSaleClickListener;
    }

    /**
     * Each callback receives the child view that was clicked.
     */
    public interface OnDescClickListener
    {
        public void onDescClick(View v);
    }

    public interface OnAscClickListener
    {
        public void onAscClick(View v);
    }

    public interface OnPopAllClickListener
    {
        public void onPopAllClick(View v);
    }

    public interface OnPopHomeClickListener
    {
        public void onPopHomeClick(View v);
    }

    public interface OnPopMoreClickListener
    {
        public void onPopMoreClick(View v);
    }

    public interface OnPopPriceClickListener
    {
        public void onPopPriceClick(View v);
    }

    public interface OnPopSaleClickListener
    {
        public void onPopSaleClick(View v);
    }
}
