package com.teltanor.ui.base.in;

/**
 * 表现层基类：持有视图，视图通过 getP() 创建时 attachV，销毁时 detachV。
 * 子类的请求用 getV() 回调视图，订阅交给 getV().getSubscriptions() 统一取消。
 */
public class XPresent<V extends IView> implements IPresenter<V> {

    private V v;

    @Override
    public void attachV(V view) {
        this.v = view;
    }

    @Override
    public void detachV() {
        this.v = null;
    }

    @Override
    public boolean hasV() {
        return v != null;
    }

    /**
     * 解除关联后返回 null。
     */
    public V getV() {
        return v;
    }
}
