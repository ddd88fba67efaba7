package com.valmelin.land.tenant.mvp.ui.search;

//消息更新城市
public class SelectCityEvent {
}
