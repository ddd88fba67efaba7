/*
 * Pairs a View that receives a MyTicketingBean on fetch and a String result on update with a
 * Presenter whose two requests both start with a type string. After the type and title type, the
 * update takes title name, tax number, address, phone, bank name and bank account, in that order.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class MyTicketingContract {
    public interface View extends IView {

        void getTicketingInfoSuccess(MyTicketingBean myTicketingBean);

        void updateTicketingInfoSuccess(String result);
    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getTicketingInfo(String type);

        /**
         * Invoice details are passed as separate strings.
         */
        void updateTicketingInfo(String type, String titleType, String titleName, String taxNumber, String address, String phone, String bankName, String bankAccount);
    }
}
