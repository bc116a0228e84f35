/*
 * Turns a drawable resource or an asset image into a BitmapDrawable scaled to exactly w by h
 * pixels; both public methods decode the image, then hand it to scaled.
 */
package com.rennerex.bdekii23977.viewbaidu.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads list icons as drawables of a given size.
 */
public class ChapterUtil {

    public static Drawable getDrawableByResId(Context context, int resId, int w, int h) {
        return scaled(context, BitmapFactory.decodeResource(context.getResources(), resId), w, h);
    }

    /**
     * Null when the asset cannot be read.
     */
    public static Drawable getDrawableByAssetsFileName(Context context, int w, int h, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            // The inner finally closes the stream even when decoding throws; an IOException from
            // either open or close is caught below.
            try {
                return scaled(context, BitmapFactory.decodeStream(in), w, h);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Drawable scaled(Context context, Bitmap bitmap, int w, int h) {
        // Scaling ignores aspect ratio, so a 100x50 source drawn at w=h=60 comes out stretched;
        // the filter flag smooths the resampled pixels.
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, w, h, true));
    }
}
