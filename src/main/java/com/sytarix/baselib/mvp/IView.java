package com.sytarix.baselib.mvp;

import com.teltanor.network.inf.INetView;

/**
 * V层接口
 */
public interface IView extends INetView {
    //实现类必须实现接口中的所有方法，包括父接口
    //否则编译不通过
}
