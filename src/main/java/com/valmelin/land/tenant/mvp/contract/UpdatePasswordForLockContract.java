package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class UpdatePasswordForLockContract{
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void sendSMSForLock();

        /**
         * The new password, its repeat and the SMS code are all passed on as given.
         */
        void updateDoorLockPassword(String contractId,String tradeNo, String newPass, String reNewPass, String code);
    }

    public interface View extends IView {
        void sendSMSForLockSuccess(String msg);

        void updateDoorLockPasswordSuccess(String msg);
    }


}
