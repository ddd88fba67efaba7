/*
 * Declares the presenter requests for a house's repair and cleaning service records: listing them,
 * deleting one by id, fetching evaluation keys and submitting an evaluation with a grade, text and
 * chosen key ids. The view declares success callbacks only, with a single list, delete and
 * evaluation callback against two presenter requests of each kind.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

import java.util.List;

public class ServiceContract {
    public interface Presenter<V extends IView> extends IPresenter<V> {
        void getRepairServiceList(String houseId);

        void getCleanUpList(String houseId);

        void deleteRepairService(String id);

        void deleteCleaningService(String id);

        void getEvaluateKey(String keyId);

        void evaluateRepairService(String id, String grade, String content, List<String> evaluateKeyIds);

        void evaluateCleaningService(String id, String grade, String content, List<String> evaluateKeyIds);
    }

    public interface View extends IView {
        void getServiceListSuccess(ServiceListBean bean);

        void deleteSuccess(String result);

        void getEvaluateKeySuccess(EvaluateKeyBean msg);

        void evaluateCleaningServiceSuccess(String msg);
    }
}
