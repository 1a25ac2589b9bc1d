/*
 * Binds CollectionBean items into a RecyclerView with an optional footer row and an edit mode that
 * shows a checkbox per row. Checked state lives in a position-to-Boolean map. Checkbox changes and
 * clicks are sent to one RecyclerViewOnItemClickListener with the row position read from view
 * tags. Bulk operations rewrite the list or map and then refresh the whole adapter. setShowBox
 * only stores the flag, so callers must refresh for rows to redraw.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener{

    private List<CollectionBean> DataBeanlist;
    private Context context;

    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Never reassigned in this class, so it stays 0, no header row appears, and content positions
     * equal list indices.
     */
    private int mHeaderCount = 0;//头部View个数
    /**
     * Either 0 or 1, set by setFootView; when 1 the last adapter position is the footer.
     */
    private int mBottomCount = 0;//底部View个数
    public static final int ITEM_TYPE_HEADER = 0;  //获取头布局
    public static final int ITEM_TYPE_CONTENT = 1;  //获取content布局
    public static final int ITEM_TYPE_BOTTOM = 2;  //获取尾布局

    private boolean isshowBox = false;//是否显示编辑的checkBox
    /**
     * Keyed by adapter position; initMap seeds false for each list index, and onBindViewHolder
     * adds false for any bound position without an entry.
     */
    private Map<Integer,Boolean> map = new HashMap<>();
    public UserCollectAdapter(List<CollectionBean> DataBeanlist,Context context){
        this.DataBeanlist = DataBeanlist;
        this.context = context;
        initMap();
    }

    /**
     * 判断当前item是否为headView
     * @param position
     * @return
     */
    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // With 3 items and the footer shown, positions 0-2 are content and position 3 is the
        // footer.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();

        // 头部View
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }
        // 底部View
        else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            return ITEM_TYPE_BOTTOM;
        }
        // 内容View
        else {
            return ITEM_TYPE_CONTENT;
        }
    }
    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public int getContentItemCount(){
        return DataBeanlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer types both inflate holder_footer into an empty FootViewHolder; any
        // other type yields null.
        return  viewType == ITEM_TYPE_HEADER ? new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_footer, parent, false))
                : viewType == ITEM_TYPE_CONTENT ? new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_collect, parent, false))
                : viewType == ITEM_TYPE_BOTTOM ? new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_footer, parent, false)) : null;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {

        if (viewholder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder)viewholder;

            CollectionBean collectionBean = DataBeanlist.get(position - mHeaderCount);
            if(isshowBox){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else{
                holder.checkBox.setVisibility(View.GONE);
            }
            // The fade-in is loaded on each bind but played only while checkboxes are visible, so
            // boxes fade in whenever a row is bound in edit mode.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            if(isshowBox){
                holder.checkBox.startAnimation(animation);
            }



            // onCheckedChanged reports this tag, so it is set on every bind because a recycled
            // holder still carries its previous row's tag.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnCheckedChangeListener(this);
            if(map.get(position)==null){
                map.put(position,false);
            }
            holder.mTvAddress.setVisibility(View.INVISIBLE);
            // The listener is attached before setChecked, so restoring a state that differs from
            // the recycled box's current state also calls onItemCheckListener.
            holder.checkBox.setChecked(map.get(position));

            holder.root.setTag(position);



            holder.mTvTitle.setGravity(Gravity.BOTTOM);
            holder.mTvTitle.setText(collectionBean.getGoodsname());
            ImageLoaderUtils.loadImageView(collectionBean.getPic(),holder.mImLeft);
            // Shows a small red yuan sign, the price in red, then a grey 元/unit suffix; price 12.5
            // with unit 件 gives ¥12.5元/件.
            holder.mTvPrice.setText(Html.fromHtml("<small><font color='red'>\u00a5</font></small>" + "<font color='red'>" + collectionBean.getPrice() + "</font>" + "<font color='#BBBBBB'>元/" + collectionBean.getUnits()+"</font>"));
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the tag set just below and requires a registered listener, since this
                    // path has no null check.
                    onItemClickListener.onItemDeleteClickListener(view,(Integer)view.getTag());
                }
            });
            holder.mTvDelete.setTag(position);
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(v,(Integer)v.getTag());
                }
            });
            holder.mLlItem.setTag(position);

        }
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Skips reporting when no listener is set.
        if(onItemClickListener!=null){
            onItemClickListener.onItemCheckListener(compoundButton,b, (Integer) compoundButton.getTag());
        }
    }



    private class MyViewHolder extends RecyclerView.ViewHolder  {
        private View root;
        private TextView mTvTitle;
        private CheckBox checkBox;
        private LinearLayout mLlItem;
        private ImageView mImLeft;
        private TextView mTvAddress;
        private TextView mTvPrice;
        private TextView mTvFreight;
        private TextView mTvDelete;


        public MyViewHolder(View root) {
            super(root);
            this.root = root;
            mTvTitle = (TextView) root.findViewById(R.id.tv_title);
            checkBox = (CheckBox) root.findViewById(R.id.che_choose);
            mLlItem = (LinearLayout) root.findViewById(R.id.ll_item);
            mImLeft = (ImageView) root.findViewById(R.id.im_left);
            mTvTitle = (TextView) root.findViewById(R.id.tv_title);
            mTvAddress = (TextView) root.findViewById(R.id.tv_address);
            mTvPrice = (TextView) root.findViewById(R.id.tv_price);
            mTvFreight = (TextView) root.findViewById(R.id.tv_freight);
            mTvDelete = (TextView)root.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 底部 View
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(final View itemView) {
            super(itemView);

        }
    }
    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    public void setShowBox(boolean showBox) {
        isshowBox = showBox;
    }
    /**
     * Flips the stored state and redraws that row; the position must already have a map entry, as
     * unboxing a missing one throws NullPointerException.
     */
    public void setSelectItem(int position){
        if(map.get(position)){
            map.put(position,false);
        }else{
            map.put(position,true);
        }
        notifyItemChanged(position);
    }
    public List<CollectionBean> getDataBeanlist() {
        return DataBeanlist;
    }
    public interface RecyclerViewOnItemClickListener{
        void onItemClickListener(View view, int position);
        void onItemDeleteClickListener(View view, int position);
        void onItemCheckListener(CompoundButton view, boolean check, int position);
    }
    public Map<Integer, Boolean> getMap() {
        return map;
    }
    public void removeData(int position){
        DataBeanlist.remove(position);
        notifyItemRemoved(position);
        // The full refresh re-binds rows so their position tags match the shifted list.
        notifyDataSetChanged();
    }
    /**
     * Expects poss in ascending order: [1, 3] removes index 1, then 3 - 1 = 2, which held the
     * original item 3. pos - count unboxes to int, so remove(int) by index is called. The map is
     * left unchanged, so callers reset it first.
     */
    public void removeMoreData(List<Integer> poss){
        // each removal shifts the following indices down by one
        int count=0;
        for(Integer pos:poss){
            DataBeanlist.remove(pos-count);
            count++;
        }
        notifyDataSetChanged();
    }
    /**
     * Sets only keys 0 to size-1 to false; keys beyond the current size stay as they were.
     */
    private void initMap(){
        for(int i=0;i<DataBeanlist.size();i++){
            map.put(i,false);
        }
    }
    public void setCheckNull(){
        initMap();
        notifyDataSetChanged();
    }
    public void setCheckAll(){
        for(int i=0;i<DataBeanlist.size();i++){
            map.put(i,true);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns true for an empty list; each index needs a map entry.
     */
    public boolean isSeleteAll(){
        boolean flag=true;
        for(int i=0;i<DataBeanlist.size();i++){
            if(!map.get(i)){
                flag=false;
                break;
            }
        }
        return flag;
    }
    /**
     * Returns false for an empty list.
     */
    public boolean isHasSelete(){
        boolean flag=false;
        for(int i=0;i<DataBeanlist.size();i++){
            if(map.get(i)){
                flag=true;
                break;
            }
        }
        return flag;
    }

    public void setFootView(boolean isshow){
        //底部View存在的话位置变化
        if(isshow)
            mBottomCount=1;
        else
            mBottomCount=0;
        // Showing the footer adds one position after the content, so a full refresh recomputes
        // item count and view types.
        notifyDataSetChanged();
    }

}
