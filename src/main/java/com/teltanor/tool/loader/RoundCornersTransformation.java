/*
 * Glide bitmap transformation that copies the incoming bitmap into a pooled ARGB_8888 bitmap of
 * the same size. Only a rounded rectangle is painted, so the corners are left transparent. equals,
 * hashCode and updateDiskCacheKey are all built from the radius and the corner type, so Glide
 * treats two instances with equal settings as the same transformation in its memory and disk
 * caches.
 */
package com.teltanor.tool.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide变换：把图片画成圆角
 */
public class RoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.teltanor.tool.loader.RoundCornersTransformation";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    /**
     * radius is in pixels of the bitmap being transformed.
     */
    public RoundCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result has the input's size and ignores outWidth and outHeight, so any cropping must
        // run earlier in the chain, as ImageLoaderManager does with CenterCrop.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // CornerType.ALL: every corner gets the radius.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Detaches the result from the canvas before it is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCornersTransformation)) {
            return false;
        }
        RoundCornersTransformation other = (RoundCornersTransformation) o;
        return radius == other.radius && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 20 with ALL (ordinal 0) adds 20000 to the ID's hash.
        return ID.hashCode() + radius * 1000 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
