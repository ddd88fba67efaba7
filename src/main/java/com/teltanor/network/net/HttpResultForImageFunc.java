package com.teltanor.network.net;

import rx.functions.Func1;

/**
 * Identity mapping that returns its input unchanged. ImageBean here is a type parameter.
 */
public class HttpResultForImageFunc<ImageBean> implements Func1<ImageBean, ImageBean> {

    @Override
    public ImageBean call(ImageBean imageBean) {
        return imageBean;
    }
}
