/*
 * Declares a View that receives an AboutOurBean through success, and a Presenter, typed by an
 * IView, that exposes a no-argument aboutOur call.
 */
package com.valmelin.land.tenant.mvp.contract;

import com.sytarix.baselib.entity.hf.AboutOurBean;
import com.sytarix.baselib.mvp.IPresenter;
import com.sytarix.baselib.mvp.IView;

public class AboutOurContract {

    public interface View extends IView {

        void success(AboutOurBean entity);

    }

    public interface Presenter<V extends IView> extends IPresenter<V> {

        void aboutOur();

    }
}
