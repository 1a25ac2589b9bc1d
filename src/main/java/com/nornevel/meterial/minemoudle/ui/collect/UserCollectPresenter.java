/*
 * Runs the collection screen. It loads a page of collected products into the view and toggles the
 * adapter's edit mode from the title bar's text button. It deletes selected items on the server
 * and then removes them locally. Edit toggling casts the context to UserCollectActivity, so the
 * presenter needs that activity as its context. After a delete, checks are cleared, rows are
 * removed by list index, and the empty state is shown when nothing remains.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.minemoudle.bean.CountBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class UserCollectPresenter extends MineModulePresenter<UserCollectView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, LayoutTop.OnTvEditClicListener{
    public UserCollectPresenter(RequestHelper helper, UserStorage storage, OkHttpClient okHttpClient, Context context) {
        super(helper, storage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }
    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTvEditClick(View v) {
        TextView textView=(TextView)v;
        // The button's label acts as the mode flag. 编辑 enters edit mode and relabels the button
        // 取消; any other label leaves edit mode and relabels it 编辑.
        if(textView.getText().toString().equals("编辑")){
            UserCollectActivity tem = ((UserCollectActivity)context);
            ((UserCollectActivity)context).getUserCollectAdapter().setShowBox(true);
            tem.getUserCollectAdapter().notifyDataSetChanged();
            tem.getBottom().setVisibility(View.VISIBLE);
            textView.setText("取消");
        }else{
            // Clears all checks before hiding the boxes, so edit mode starts again with nothing
            // selected.
            getMvpView().getUserCollectAdapter().setCheckNull();
            UserCollectActivity tem =((UserCollectActivity)context);
            ((UserCollectActivity)context).getUserCollectAdapter().setShowBox(false);
            tem.getUserCollectAdapter().notifyDataSetChanged();
            tem.getBottom().setVisibility(View.GONE);
            textView.setText("编辑");
        }
    }

    /**
     * 获取收藏列表数据
     */
    public void getCollectBean(String uid, final int page, int limit) {
        // uid must be a decimal integer string, or Integer.valueOf throws before any request is
        // made.
        mUserApi.getProductCollection(Integer.valueOf(uid), page, limit, this.<ArrayList<CollectionBean>>getSubscriber(new SubscriberOnNextListener<ArrayList<CollectionBean>>() {
            @Override
            public void onNext(ArrayList<CollectionBean> collectionBean) {
                getMvpView().setCollectBeanData(collectionBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true));
    }

    /**
     * 删除收藏商品
     * @param userid
     * @param ids
     * @param pos
     */
    public void delCollect(String userid, String ids, final List<Integer> pos) {

        // An empty ids string counts as no selection: a prompt is shown and no request is sent.
        if(ids.length()>0) {
            mUserApi.delCollection(Integer.valueOf(userid), ids,
                    this.<CountBean>getSubscriber(new SubscriberOnNextListener<CountBean>() {
                        @Override
                        public void onNext(CountBean mCountBean) {
                            // The server count is compared with the number of selected positions.
                            // Selecting 3 while the server reports 2 shows the not-in-favourites
                            // message, yet all 3 rows are still removed locally.
                            if(mCountBean.getCount()==pos.size()){
                                ToastUtil.toast("删除成功");
                            }else{
                                ToastUtil.toast("删除失败，该商品不在收藏夹");
                            }
                            // Checks are reset first because removeMoreData shifts items without
                            // updating the position-keyed map.
                            getMvpView().getUserCollectAdapter().setCheckNull();
                            getMvpView().getUserCollectAdapter().removeMoreData(pos);
                            if(getMvpView().getUserCollectAdapter().getContentItemCount()==0){
                                getMvpView().setEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, true));
        }else{
            ToastUtil.toast("请先选择");
        }

    }
}
