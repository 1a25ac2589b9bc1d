/*
 * Loads URLs into ImageViews through Glide using the application context saved by register, which
 * must run first. One path center-crops; the other center-crops and then cuts the result to a
 * circle with CircleTransform.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Glide loading of server pictures into image views.
 */
public class ImageLoaderUtils {
    private static Context sContext;

    public static void register(Context context) {
        // The application context keeps no screen alive, and Glide requests made with it follow
        // the app's lifecycle rather than a screen's.
        sContext = context.getApplicationContext();
    }

    public static void loadImageView(String url, ImageView imageView) {
        Glide.with(sContext).load(url).centerCrop().into(imageView);
    }

    public static void loadImageViewForCircle(String url, ImageView imageView) {
        Glide.with(sContext).load(url).bitmapTransform(new CenterCrop(sContext), new CircleTransform(sContext)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square follows the shorter edge: a 200×300 bitmap gives a 200×200 result holding
            // a circle of radius 100 centred at (100,100).
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // With no shader matrix the source is drawn from its top-left corner; CenterCrop runs
            // first, so the input already has the view's proportions.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into the cache key of transformed images, so it must differ from
            // other transformations' ids.
            return "circle";
        }
    }
}
