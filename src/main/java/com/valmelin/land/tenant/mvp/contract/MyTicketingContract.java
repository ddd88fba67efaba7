package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class MyTicketingContract {
    public interface View extends IView {

        void getTicketingInfoSuccess(MyTicketingBean myTicketingBean);

        void updateTicketingInfoSuccess(String receiptsId);
    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void getTicketingInfo(String receiptsId);

        /**
         * Invoice details are passed as separate strings. The update reports back a receipts id,
         * which getTicketingInfo uses as its key.
         */
        void updateTicketingInfo(String receiptType, String receiptsHeader, String companyName, String companyTaxId, String companyTel, String bankName, String bankNo, String receiptsAddress);
    }
}
