/*
 * Declares the presenter requests and view callbacks for reading smart door lock information, a
 * water or electricity meter chosen by meterType, and a door lock password looked up by lock id
 * and lock type. Only the meter request has a failure callback on the view; the lock information
 * and password requests report success only.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.MeterBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockPasswordBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class SmartDoorLocksContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        /**
         * Takes no arguments, unlike the meter and password lookups below.
         */
        void getSmartDoorLocksInfo();

        void getWaterMeterOrWattHourMeter(String meterType);

        void getDoorLockPassword(String lockId, String lockType);
    }

    public interface View extends IView {
        void getSmartDoorLocksSuccess(SmartDoorLockBean bean);

        void getMeterSuccess(MeterBean bean);

        void getMeterFailed();

        void getDoorLockPasswordSuccess(SmartDoorLockPasswordBean msg);
    }
}
