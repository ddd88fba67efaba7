/*
 * Pairs a View that has four success callbacks with a Presenter offering four requests: repair
 * appointment, cleaning appointment, complaint submission and image upload. Each of the three
 * submission callbacks receives a service id string, while the upload callback receives an
 * ImageBean.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

import java.io.File;

public class AppointmentServiceContract {

    public interface View extends IView {

        void appointRepairServiceSuccess(String serviceId);

        void appointCleaningServiceSuccess(String serviceId);

        void complaintAndSuggestionsSuccess(String serviceId);

        void uploadImageSuccess(ImageBean imageBean);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        /**
         * The repair and cleaning requests take the same seven strings in the same order;
         * appointTime is passed as a string, not as a date type.
         */
        void appointRepairService(String houseId, String roomId, String userName, String userPhone, String appointTime, String serviceType, String detailAddress);

        void appointCleaningService(String houseId, String roomId, String userName, String userPhone, String appointTime, String serviceType, String detailAddress);

        void complaintAndSuggestions(String roomId, String userName, String userPhone, String feedbackContent, String serviceType, String imageUrls);

        void uploadImage(File file);
    }
}
