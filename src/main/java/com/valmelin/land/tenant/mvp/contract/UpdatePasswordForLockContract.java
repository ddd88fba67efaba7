package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class UpdatePasswordForLockContract{
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void sendSMSForLock();

        /**
         * The SMS code, lock id, old password, new password and lock type are all passed on as given.
         */
        void updateDoorLockPassword(String code,String lockId, String oldPassword, String newPassword, String lockType);
    }

    public interface View extends IView {
        void sendSMSForLockSuccess(String msg);

        void updateDoorLockPasswordSuccess(String msg);
    }


}
