/*
 * Fills one review row. The reviewer avatar and name come from the logged-in user, and the date,
 * text, product picture, name, price, attribute and pl field come from the bean. Comment pictures
 * are stored as one comma-separated string and become a nested four-column grid with its own
 * UniversalAdapter and EvaluatePicProvider. The holder reads user data through its activity's
 * public userStorage field.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.daltafen.universal.UniversalAdapter;
import com.daltafen.universal.UniversalViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateViewHolder extends UniversalViewHolder<UserEvaluateBean> {

    private LinearLayout mLlHead;
    private ImageView mImUserFace;
    private TextView mTvUsername;
    private TextView mTvDate;
    private TextView mTvContent;
    private ImageView mImGoods;
    private TextView mTvGoodsname;
    private TextView mTvClassify;
    private TextView mTvPrice;
    private TextView mTvEvaluate;
    private RecyclerView mRecyContentpic;
    private UserEvaluateActivity userEvaluateActivity;
    private UniversalAdapter universalAdapter;


    public EvaluateViewHolder(View itemView,Context context) {
        super(itemView);
        // The cast throws ClassCastException for any other context; the activity is used later for
        // userStorage and as the context of the nested grid.
        userEvaluateActivity=(UserEvaluateActivity)context;
    }

    @Override
    protected void initView(View view) {
        mLlHead = (LinearLayout) view.findViewById(R.id.ll_head);
        mImUserFace = (ImageView) view.findViewById(R.id.im_user_face);
        mTvUsername = (TextView) view.findViewById(R.id.tv_username);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mImGoods = (ImageView) view.findViewById(R.id.im_goods);
        mTvGoodsname = (TextView) view.findViewById(R.id.tv_goodsname);
        mTvClassify = (TextView) view.findViewById(R.id.tv_classify);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mTvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
        mRecyContentpic = (RecyclerView) view.findViewById(R.id.recy_contentpic);
    }

    @Override
    public void refreshUi(UserEvaluateBean data) {
       // Avatar and name come from the stored current user, not from the bean, so every row shows
       // the same person.
       ImageLoaderUtils.loadFaceCircleImageView(userEvaluateActivity.userStorage.getUser().getUserface(),mImUserFace);
        ImageLoaderUtils.loadRoundImageView(data.getPic(),mImGoods,4);
        mTvUsername.setText(userEvaluateActivity.userStorage.getUser().getRealname());
        mTvContent.setText(data.getContent());
        mTvDate.setText(data.getDate());
        mTvGoodsname.setText(data.getProductname());
        // Renders as ￥, then the price, then 元/吨 (per ton); a null price prints as the text null.
        mTvPrice.setText("￥"+data.getPrice()+"元/吨");
        mTvClassify.setText(data.getAttr());
        mTvEvaluate.setText(data.getPl());

        //评论的图片
        if(!TextUtils.isEmpty(data.getCommentpic()))
        {
            List<String> piclist=new ArrayList<>();
            // String.split drops trailing empty pieces: "a.jpg,b.jpg," yields two URLs, while
            // "a.jpg,,b.jpg" keeps an empty middle entry.
            String[] commentpic=data.getCommentpic().split(",");
            for(String s:commentpic)
            {
                piclist.add(s);
            }
            // A new adapter is built on each bind, so a recycled holder never keeps the previous
            // row's picture list.
            universalAdapter = new UniversalAdapter();
            universalAdapter.setAutoLoadMoreEnable(false);
            universalAdapter.registerHolder("key",piclist,
                    new EvaluatePicProvider(userEvaluateActivity, R.layout.holder_evaluatepic));
            // Four columns match the quarter-screen width each EvaluatePicViewHolder gives itself.
            mRecyContentpic.setLayoutManager(new GridLayoutManager(userEvaluateActivity,4));
            mRecyContentpic.setAdapter(universalAdapter);
        }
        else
        {
            // Clearing the adapter stops a recycled row from showing another review's pictures.
            mRecyContentpic.setAdapter(null);
        }
    }
}
