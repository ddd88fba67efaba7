/*
 * Pairs a View that has a String update callback and a bare onFailed with a Presenter that can set
 * a nickname together with a url, or upload an avatar File together with a nickname.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

import java.io.File;

public class PersonDataContract {
    public interface View extends IView {

        void callbackUpdateUserInfo(String success);

        void onFailed();

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void setUserNickName(String nickName, String url);

        void uploadAvatar(String nickName, File file);
    }
}
