/*
 * Base fragment for the view side of a presenter/view split, plus short-lived tip dialogs. getP
 * creates the presenter lazily through the overridable newP, which returns null by default, and
 * attaches this fragment whenever the presenter has no view. onAttach triggers this first;
 * onDestroyView detaches the presenter and drops it, so the next getP builds a fresh one. Loading,
 * message, success and failure dialogs each have their own field, so a new call can replace the
 * old dialog and closeProgress can dismiss all four.
 */
package com.teltanor.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.teltanor.network.exception.JesException;
import com.teltanor.ui.base.in.IPresenter;
import com.teltanor.ui.base.in.IView;
import com.teltanor.ui.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * <pre>
 *     desc   : MVP架构Fragment基类
 * </pre>
 */
public abstract class XMVPFragment<P extends IPresenter> extends SupportFragment implements IView<P> {

    private P p;
    private QMUITipDialog mLoadingTipDialog;//加载数据
    private QMUITipDialog mShowFailDialog;
    private QMUITipDialog mShowMessageDialog;
    private QMUITipDialog mShowSuccessDialog;
    public SweetAlertDialog dialog;//消息提示
    protected Activity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getP();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getP()!=null){
            getP().detachV();
        }
        p = null;
    }

    @Override
    public Activity getAc(){
        return getActivity();
    }

    protected P getP() {
        if (p == null) {
            p = newP();
        }
        // The hasV check attaches only when the presenter has no view, so repeated getP calls do
        // not attach it again.
        if (p!=null&&!p.hasV()){
            p.attachV(this);//关联
        }
        return p;
    }

    @Override
    public P newP() {
        return null;
    }

    @Override
    public void showMessage(String message) {
        showDialogMessage(message);
    }

    @Override
    public void showError(JesException e, boolean isNetWork) {
        // The isNetWork flag is not used here; every error message is shown as a one-second
        // message tip.
        showMessage(e.getMessage());
    }
    @Override
    public void showError(JesException e) {

    }

    @Override
    public void showLoading(String message) {
        // Dismissing first keeps at most one loading dialog on screen when showLoading is called
        // again before hideLoading.
        if (this.mLoadingTipDialog != null) {
            this.mLoadingTipDialog.dismiss();
        }
        this.mLoadingTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        this.mLoadingTipDialog.show();
    }

    @Override
    public void hideLoading() {
        if (this.mLoadingTipDialog == null) {
            this.mLoadingTipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        this.mLoadingTipDialog.dismiss();
    }

    @Override
    public void closeProgress() {
        if (this.mLoadingTipDialog != null) {
            this.mLoadingTipDialog.dismiss();
        }
        if (this.mShowMessageDialog != null) {
            this.mShowMessageDialog.dismiss();
        }
        if (this.mShowSuccessDialog != null) {
            this.mShowSuccessDialog.dismiss();
        }
        if (this.mShowFailDialog != null) {
            this.mShowFailDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    //显示弹窗
    public void showDialogMessage(String tip){
        // Each call replaces a showing tip with a new dialog for this tip.
        if (this.mShowMessageDialog != null) {
            this.mShowMessageDialog.dismiss();
        }
        this.mShowMessageDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(tip)
                .create();
        // The local copy lets the delayed task dismiss exactly this dialog, even if a later call
        // has replaced the field. The field is cleared only if it still points to this dialog. For
        // example, two tips shown 500 ms apart each close one second after their own show.
        final QMUITipDialog dialog = this.mShowMessageDialog;
        dialog.show();
        // new Handler() binds to the calling thread's looper, so these dialog methods must run on
        // a thread with a looper, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (mShowMessageDialog == dialog) {
                    mShowMessageDialog = null;
                }
            }
        },1000);
    }

    //成功的弹窗
    public void showSuccessDialog(String tip){
        // The success and failure tips close after 1000 ms through a posted task that dismisses
        // whatever dialog the field holds when it runs.
        this.mShowSuccessDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tip)
                .create();
        this.mShowSuccessDialog.show();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowSuccessDialog!=null){
                    mShowSuccessDialog.dismiss();
                }
            }
        },1000);
    }

    //失败的弹窗
    public void showFailDialog(String tip){
        // Built with getAc, which returns the same activity as getActivity.
        this.mShowFailDialog = new QMUITipDialog.Builder(getAc())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip)
                .create();
        this.mShowFailDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowFailDialog!=null){
                    mShowFailDialog.dismiss();
                }
            }
        },1000);
    }
}
