/*
 * Pairs a View that receives BaseBean results for lock info and for the lock password with a
 * Presenter. The info request needs only a roomId, while the password request also takes
 * webRoomNumber and number.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.BaseBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class DoorLocksContract {
    public interface View extends IView {

        void getDoorLockInfoSuccess(BaseBean baseBean);

        void getDoorLockPasswordSuccess(BaseBean baseBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getDoorLockInfo(String roomId);

        void getDoorLockPassword(String roomId, String webRoomNumber, String number);
    }
}
