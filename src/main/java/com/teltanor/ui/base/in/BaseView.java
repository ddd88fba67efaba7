package com.teltanor.ui.base.in;

/**
 * 异步请求响应
 *
 */

public interface BaseView {
}
