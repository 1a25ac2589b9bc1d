/*
 * Fills one review row with the avatar, user name, date, text, a rating icon and a grid of
 * attached pictures. initView caches the row's child views once, and refreshUi rebinds them for
 * each bean. The pictures arrive as one comma-separated string, which is split into URLs and shown
 * in a four-column grid through a fresh UniversalAdapter backed by ProPicProvider. SwitchImage
 * picks the rating icon from the rating text.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.daltafen.universal.UniversalAdapter;
import com.daltafen.universal.UniversalViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品评价ViewHolder
 */

public class ProCommentViewHolder extends UniversalViewHolder<ProCommentBean.CommentListBean> {
    private LinearLayout mLlHead;
    private ImageView mImUserFace;
    private TextView mTvUsername;
    private TextView mTvDate;
    private TextView mTvClassify;
    private TextView mTvEvaluate;
    private ImageView mTvPl;
    private RecyclerView mRecyPiclist;
    private UniversalAdapter mUniversalAdapter;
    /**
     * The context passed in by the provider, used to build the picture provider and the grid
     * layout manager.
     */
    private Context context;
    public ProCommentViewHolder(View holder,Context context) {
        super(holder);
        this.context=context;
    }

    @Override
    protected void initView(View v) {
        mLlHead = (LinearLayout) v.findViewById(R.id.ll_head);
        mImUserFace = (ImageView) v.findViewById(R.id.im_user_face);
        mTvUsername = (TextView) v.findViewById(R.id.tv_username);
        mTvDate = (TextView) v.findViewById(R.id.tv_date);
        mTvClassify = (TextView) v.findViewById(R.id.tv_classify);
        mTvEvaluate = (TextView) v.findViewById(R.id.tv_evaluate);
        mTvPl = (ImageView) v.findViewById(R.id.tv_pl);
        mRecyPiclist = (RecyclerView) v.findViewById(R.id.recy_piclist);
    }

    @Override
    public void refreshUi(ProCommentBean.CommentListBean data) {
        ImageLoaderUtils.loadCircleImageView(data.getUserface(),mImUserFace);
        mTvUsername.setText(data.getUser());
        mTvDate.setText(data.getDate());
        mTvEvaluate.setText(data.getContent());
        // The drawable is resolved with the application context; only the resource id depends on
        // the bean.
        mTvPl.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getContext(),SwitchImage(data.getPl())));
        // A null or empty commentpic clears the grid.
        if(!TextUtils.isEmpty(data.getCommentpic())){
            String url=data.getCommentpic();
            List<String> piclist=new ArrayList<>();
            // For example, "a.jpg,b.jpg" gives two URLs. A trailing comma adds nothing, because
            // String.split drops trailing empty strings, but "a.jpg,,b.jpg" yields an empty middle
            // entry.
            String s[]=url.split(",");
            for(String mString:s){
                piclist.add(mString);
            }
            // A new adapter is built on every bind, so a recycled row never keeps the previous
            // review's pictures.
            mUniversalAdapter=new UniversalAdapter();
            mUniversalAdapter.registerHolder("key",piclist,new ProPicProvider(context,R.layout.holder_evaluatepic));
            // The picture list is complete from the start, so paging is switched off.
            mUniversalAdapter.setAutoLoadMoreEnable(false);
            mRecyPiclist.setLayoutManager(new GridLayoutManager(context,4));
            mRecyPiclist.setAdapter(mUniversalAdapter);
        }else{
            // Needed because a recycled row may still carry the grid adapter from the review it
            // showed before.
            mRecyPiclist.setAdapter(null);
        }
    }

    /**
     * Maps the rating label to its icon. An unmatched value falls back to yiban_check, the same
     * icon as the middle rating. A null value also falls back, because ""+null becomes "null".
     */
    private int SwitchImage(String pl){
        int type=R.mipmap.yiban_check;
        String s=""+pl;
        if(s.equals("好评")){
            type= R.mipmap.haoping_check;
        }else if(s.equals("中评")){
            type= R.mipmap.yiban_check;
        }else if(s.equals("差评")){
            type= R.mipmap.chaping_check;
        }
        return type;
    }
}
