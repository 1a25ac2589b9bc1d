/*
 * Binds one comment image URL to a square image view sized to a quarter of the screen width, then
 * loads the picture into it through ImageLoaderUtils.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.daltafen.universal.UniversalViewHolder;

public class EvaluatePicViewHolder extends UniversalViewHolder<String>{
    private ImageView mImPic;

    public EvaluatePicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mImPic = (ImageView) view.findViewById(R.id.im_pic);
    }

    @Override
    public void refreshUi(String data) {
        WindowManager wm = (WindowManager) BaseApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//屏幕宽度
        // Takes 30 pixels off before dividing by the four grid columns used in EvaluateViewHolder;
        // on a 1080-pixel-wide screen, (1080-30)/4 = 262 pixels per side.
        int im_width=(width-30)/4;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(im_width,im_width);
        // Size is set on every bind because the display width is read again on each call.
        mImPic.setLayoutParams(layoutParams);
        ImageLoaderUtils.loadImageView(data,mImPic);
    }
}
