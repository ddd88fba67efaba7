/*
 * Declares the presenter requests to upload an image file and to update the user's avatar and
 * nickname, with one view success callback for each request.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

import java.io.File;

public class SettingContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void uploadImage(File file);

        void updateUserInfo(String avatar, String nickname);
    }

    public interface View extends IView {
        void uploadImageSuccess(ImageBean msg);

        void updateUserInfoSuccess(String msg);
    }
}
