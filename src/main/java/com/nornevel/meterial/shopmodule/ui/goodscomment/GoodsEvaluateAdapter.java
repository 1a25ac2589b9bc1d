/*
 * Shows one editable evaluation row per GoodsEvaluateBean and writes the user's entries straight
 * back into those beans. The score radio group, the anonymous check box and the text field each
 * update the bean bound to the row, so getDataBeanlist hands the caller the edited list. Each bind
 * replaces the row's listeners before restoring the bean's saved state, so a recycled row does not
 * write into the item it showed before. Photo taps go through the adapter itself, which reads the
 * row position from the view's tag and passes it to the listener set with
 * setRecyclerViewOnItemClickListener.
 */
package com.nornevel.meterial.shopmodule.ui.goodscomment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.GoodsEvaluateBean;

import java.util.List;

public class GoodsEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list, kept by reference; the row listeners change its beans in place, and
     * getDataBeanlist returns this same list.
     */
    private List<GoodsEvaluateBean> DataBeanlist;
    private Context context;
    /**
     * Stays null until setRecyclerViewOnItemClickListener is called; photo taps are ignored while
     * it is null.
     */
    private RecyclerViewOnItemClickListener onItemClickListener;


    public GoodsEvaluateAdapter( List<GoodsEvaluateBean> DataBeanlist,Context context) {
        this.DataBeanlist = DataBeanlist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return DataBeanlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_goodsevaluate, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        if (viewholder instanceof MyViewHolder) {
            final MyViewHolder holder= (MyViewHolder) viewholder;
            final GoodsEvaluateBean goodsEvaluateBean = DataBeanlist.get(position);

            // Maps the checked button to the bean's score: good is 1, normal is 2, bad is 3. It is
            // set before the saved state is restored below, so any callback from that restore goes
            // to this bean. On display, 3 selects bad, 2 selects normal, and any other score, 0
            // included, selects good.
            holder.mRgScore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (checkedId == R.id.rb_good) {
                        goodsEvaluateBean.setScore(1);
                    } else if (checkedId == R.id.rb_normal) {
                        goodsEvaluateBean.setScore(2);
                    } else if (checkedId == R.id.rb_bad) {
                        goodsEvaluateBean.setScore(3);
                    }
                }
            });

            // Stores 1 when checked and 0 when not.
            holder.mCbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        goodsEvaluateBean.setAnonymous(1);
                    }else{
                        goodsEvaluateBean.setAnonymous(0);
                    }
                }
            });

            // A recycled row shows this bean's entries, not the ones made on its previous item;
            // the listeners set above write the same values back.
            holder.mRgScore.check(goodsEvaluateBean.getScore() == 3 ? R.id.rb_bad : goodsEvaluateBean.getScore() == 2 ? R.id.rb_normal : R.id.rb_good);
            // Only an anonymous value of 1 shows as checked; any other stored number shows
            // unchecked.
            holder.mCbAnonymous.setChecked(goodsEvaluateBean.getAnonymous() == 1);
            // The old watcher must come off first, or setText would fire it and copy this bean's
            // text into the bean the row showed before.
            holder.mEdContent.removeTextChangedListener(holder.mContentWatcher);
            holder.mEdContent.setText(goodsEvaluateBean.getContent());
            // Kept on the holder so the next bind of this row can remove exactly this watcher.
            holder.mContentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the whole field text into the bean after every edit.
                    goodsEvaluateBean.setContent(holder.mEdContent.getText().toString());
                }
            };
            holder.mEdContent.addTextChangedListener(holder.mContentWatcher);

            holder.mImPhoto.setOnClickListener(this);
            // The position at bind time; onClick reads it back to tell which row's photo was
            // tapped.
            holder.mImPhoto.setTag(position);
            ImageLoaderUtils.loadImageView(goodsEvaluateBean.getGoodsUrl(), holder.mImGoods);
            // A null pic shows the add-photo placeholder; otherwise pic holds Base64 image bytes,
            // which are decoded and turned into a bitmap for the row.
            if (goodsEvaluateBean.getPic() == null) {
                holder.mImPhoto.setImageResource(R.drawable.order_add_photo);
            } else {
                byte[] photo = Base64.decode(goodsEvaluateBean.getPic(), Base64.DEFAULT);
                holder.mImPhoto.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {

            // The tag is the Integer stored on this photo view in onBindViewHolder.
            onItemClickListener.onItemPhotoClickListener(v, (Integer) v.getTag());
        }
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemPhotoClickListener(View view,int position);
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private LinearLayout mLlScore;
        private ImageView mImGoods;
        private RadioGroup mRgScore;
        private RadioButton mRbGood;
        private RadioButton mRbNormal;
        private RadioButton mRbBad;
        private EditText mEdContent;
        private LinearLayout mLlImage;
        private ImageView mImPhoto;
        private LinearLayout mLlCheck;
        private CheckBox mCbAnonymous;
        /**
         * The watcher currently attached to mEdContent; null until the first bind.
         */
        private TextWatcher mContentWatcher;


        public MyViewHolder(View v) {
            super(v);
            this.root = v;
            mLlScore = (LinearLayout) v.findViewById(R.id.ll_score);
            mImGoods = (ImageView) v.findViewById(R.id.im_goods);
            mRgScore = (RadioGroup) v.findViewById(R.id.rg_score);
            mRbGood = (RadioButton) v.findViewById(R.id.rb_good);
            mRbNormal = (RadioButton) v.findViewById(R.id.rb_normal);
            mRbBad = (RadioButton) v.findViewById(R.id.rb_bad);
            mEdContent = (EditText) v.findViewById(R.id.ed_content);
            mLlImage = (LinearLayout) v.findViewById(R.id.ll_image);
            mImPhoto = (ImageView) v.findViewById(R.id.im_photo);
            mLlCheck = (LinearLayout) v.findViewById(R.id.ll_check);
            mCbAnonymous = (CheckBox) v.findViewById(R.id.cb_anonymous);
        }
    }


    /**
     * Returns the list given to the constructor, with the row listeners' edits already applied.
     */
    public List<GoodsEvaluateBean> getDataBeanlist() {
        return DataBeanlist;
    }
}
