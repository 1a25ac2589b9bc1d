/*
 * Shows one attached review picture and opens it in the picture viewer on tap. refreshUi loads the
 * URL into the image and installs a click listener that routes to "PicViewPagerActivity" with fade
 * animations. The viewer receives a one-element list holding only this URL and a start position of
 * 0.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.chenenyu.router.Router;
import com.daltafen.universal.UniversalViewHolder;

import java.util.ArrayList;

public class ProPicViewHolder extends UniversalViewHolder<String> {
    private ImageView mImPic;
    public ProPicViewHolder(View item) {
        super(item);
    }

    @Override
    protected void initView(View v) {
        mImPic = (ImageView) v.findViewById(R.id.im_pic);
    }

    @Override
    public void refreshUi(final String data) {
        // The listener is replaced on every bind, so a recycled view opens its current picture;
        // `data` is final so the listener can capture it.
        mImPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 图片查看
                ArrayList<String> list=new ArrayList<>();
                list.add(data);
                Bundle b=new Bundle();
                // Position 0 is correct because the list holds only this picture; the review's
                // other pictures are not passed to the viewer.
                b.putInt("mCur",0);
                b.putStringArrayList("list",list);
                // The route is started from the application context rather than from the row's
                // activity.
                Router.build("PicViewPagerActivity").with(b).anim(R.anim.fade_in,R.anim.fade_out).go(BaseApplication.getContext());
            }
        });
        ImageLoaderUtils.loadImageView(data,mImPic);
    }
}
