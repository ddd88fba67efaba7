package com.sytarix.baselib.base;

import android.app.ProgressDialog;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.sytarix.baselib.mvp.IView;
import com.sytarix.baselib.utils.blankj.ToastUtils;
import com.teltanor.network.exception.JesException;

/**
 * Fragment基类
 * <p>
 * Subclasses inflate and bind their own views in onCreateView. This class gives them the IView
 * methods; getContext comes from Fragment.
 */
public abstract class BaseFragment extends Fragment implements IView {

    private ProgressDialog mLoadingDialog;

    /**
     * The one loading dialog is reused; an empty msg shows "加载中...". Nothing shows once the
     * fragment has left its activity.
     */
    @Override
    public void showLoading(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showError(JesException e) {
        showMessage(e.getMessage());
    }

    @Override
    public void showError(JesException e, boolean invalid) {
        showMessage(e.getMessage());
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
