/*
 * Loads pictures from a URL into an ImageView with Glide, cropping each one to the view first. It
 * can then cut the picture to a circle or to a rounded rectangle. Each loader builds its request
 * from the view's own context. The circle and round shapes are BitmapTransformations that paint
 * the cropped bitmap through the clamped BitmapShader that shader() returns.
 */
package com.nornevel.meterial.minemoudle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.nornevel.meterial.minemodule.R;

/**
 * Glide loading of the account screens' pictures: plain, circled (faces, with the default face
 * while loading or when there is none) and with rounded corners.
 */
public class ImageLoaderUtils {

    public static void loadImageView(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    public static void loadFaceCircleImageView(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // The bundled user_face picture shows while the load runs, and it stays when the load
        // fails or the url gives nothing.
        Glide.with(context).load(url).placeholder(R.mipmap.user_face).error(R.mipmap.user_face)
                .bitmapTransform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public static void loadCircleImageView(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    /**
     * radius is in dp.
     */
    public static void loadRoundImageView(String url, ImageView imageView, int radius) {
        Context context = imageView.getContext();
        // Converts dp to px: a radius of 8 at density 3 gives a 24-pixel corner.
        float px = radius * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new RoundTransform(context, px)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The result is a square whose side is the shorter edge; the circle fills it and shows
            // the bitmap from its top-left corner.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, shader(toTransform));
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so every circle load shares one key.
            return "mine.circle";
        }
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
            new Canvas(result).drawRoundRect(rect, radius, radius, shader(toTransform));
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so results with different radii are cached apart.
            return "mine.round" + radius;
        }
    }

    private static Paint shader(Bitmap bitmap) {
        // Anti-aliasing smooths the curved edge; CLAMP repeats the edge pixels wherever the shape
        // reaches past the bitmap.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        return paint;
    }
}
