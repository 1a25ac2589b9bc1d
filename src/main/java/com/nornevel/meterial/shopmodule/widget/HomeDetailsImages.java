/*
 * Shows up to three image URLs in three image slots inflated from one layout. Tapping a slot that
 * has an image posts an ImageBig event on the default EventBus. setImages stores the list and
 * loads it into the slots. All three click handlers read that same stored list, so its size
 * decides whether a tap posts anything.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.event.ImageBig;
import com.bm.library.PhotoView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页详细图片
 */

public class HomeDetailsImages extends FrameLayout {

    private ImageView mOne;
    private ImageView mTow;
    private ImageView mThree;
    /**
     * The list is kept by reference from setImages and read again on every click.
     */
    private List<String> images;

    /**
     * Each constructor calls init, so the slots and their listeners exist whichever constructor is
     * used.
     */
    public HomeDetailsImages(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeDetailsImages(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeDetailsImages(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setImages(List<String> imageList) {
        this.images = imageList;
        // 初始化图片
        initImages();
    }

    private void init() {
        // Because this view is passed as the root, the layout's children are attached to this
        // FrameLayout and the returned view is this view.
        View view =
                inflate(getContext(), R.layout.layout_hom_details_images, this);
        mOne = (ImageView) view.findViewById(R.id.iv_one);
        mTow = (ImageView) view.findViewById(R.id.iv_tow);
        mThree = (ImageView) view.findViewById(R.id.iv_three);
        mOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the layout to declare each slot as a PhotoView, and the event
                // carries that view's getInfo result along with the URL.
                PhotoView photoView = (PhotoView) mOne;
                // A slot reacts only if the list has an image for it: slot one needs at least one
                // URL, slot two needs two and slot three needs three.
                if (images.size() > 0) {
                    EventBus.getDefault().post(new ImageBig(images.get(0), photoView.getInfo()));
                }
            }
        });
        mTow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoView photoView = (PhotoView) mTow;
                if (images.size() > 1) {
                    EventBus.getDefault().post(new ImageBig(images.get(1), photoView.getInfo()));
                }
            }
        });
        mThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoView photoView = (PhotoView) mThree;
                if (images.size() > 2) {
                    EventBus.getDefault().post(new ImageBig(images.get(2), photoView.getInfo()));
                }
            }
        });
    }

    /**
     * Returns early for a null or empty list. For lists of one to three URLs, it loads each URL
     * into the slot with the same index and leaves the remaining slots untouched.
     */
    public void initImages() {
        if (images == null || images.size() == 0)
            return;
        if (images.size() == 1) {
            ImageLoaderUtils.loadImageView(images.get(0), mOne);
        } else if (images.size() == 2) {
            ImageLoaderUtils.loadImageView(images.get(0), mOne);
            ImageLoaderUtils.loadImageView(images.get(1), mTow);
        } else if (images.size() == 3) {
            ImageLoaderUtils.loadImageView(images.get(0), mOne);
            ImageLoaderUtils.loadImageView(images.get(1), mTow);
            ImageLoaderUtils.loadImageView(images.get(2), mThree);
        }
    }

}
