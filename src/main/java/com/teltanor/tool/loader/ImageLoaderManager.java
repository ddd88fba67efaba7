package com.teltanor.tool.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teltanor.tool.ToolConfig;
import com.teltanor.tool.utils.ui.UiUtils;

/**
 * 图片加载（Glide）。model可以是网址、本地文件路径等Glide能识别的对象
 */
public class ImageLoaderManager {
    private static ImageLoaderManager instance;

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getLoader() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads with no placeholder or error image.
     */
    public void load(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).into(imageView);
    }

    /**
     * Loads with ToolConfig's default placeholder and error images.
     */
    public void defLoad(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).apply(defOptions()).into(imageView);
    }

    /**
     * Centre-cropped with all corners rounded by radius dp, default placeholder and error images.
     */
    public void loadCorner(String url, ImageView imageView, int radius) {
        loadCorner(url, imageView, radius, RoundCornersTransformation.CornerType.ALL, defOptions());
    }

    /**
     * Centre-cropped with the given corners rounded by radius dp. The options (e.g. placeholder and
     * error images) are applied as given.
     */
    public void loadCorner(String url, ImageView imageView, int radius, RoundCornersTransformation.CornerType cornerType, RequestOptions options) {
        RequestOptions corner = new RequestOptions()
                .transform(new CenterCrop(), new RoundCornersTransformation(UiUtils.dp2px(radius), cornerType));
        Glide.with(imageView).load(url).apply(options).apply(corner).into(imageView);
    }

    // 0 means no image, as Glide treats a 0 resource id.
    private RequestOptions defOptions() {
        return new RequestOptions()
                .placeholder(ToolConfig.getInstance().getDefPlaceholderImg())
                .error(ToolConfig.getInstance().getDefErrorImg());
    }
}
