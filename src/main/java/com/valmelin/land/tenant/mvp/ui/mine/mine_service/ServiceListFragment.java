/*
 * Lists the current house's cleaning or repair requests, chosen by the service_type argument: it
 * is compared with the cleaning title string, and any other value means repair. Loading,
 * evaluating and deleting all branch on that type to pick the presenter's cleaning or repair call.
 * Evaluating takes two steps: onEvaluateClick stores the item id and requests evaluation keys, and
 * when they arrive a dialog is built whose submit uses the stored id. A successful deletion or
 * evaluation calls autoRefresh.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.BaseListFragment;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.dialog.EvaluateDialog;
import com.valmelin.land.tenant.mvp.adapter.mine.ServiceListAdapter;
import com.valmelin.land.tenant.mvp.contract.ServiceContract;
import com.valmelin.land.tenant.mvp.presenter.ServicePresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;
import com.sytarix.baselib.utils.SPHelper;

import java.util.List;

/**
 * 描述：维修服务和保洁服务列表
 */

public class ServiceListFragment extends BaseListFragment implements ServiceContract.View
        , ServiceListAdapter.OnEvaluateClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Attached in iniData and detached in onDestroyView.
     */
    private ServicePresenter mServicePresenter;
    private String mServiceType;
    private EvaluateDialog mEvaluateDialog;
    /**
     * The id of the last item whose evaluate button was tapped; onEvaluateClick sets it and the
     * dialog's submit reads it.
     */
    private String id;

    /**
     * Stores the type in the arguments bundle, which the fragment keeps when it is re-created.
     */
    public static ServiceListFragment newInstance(String serviceType) {

        Bundle args = new Bundle();
        args.putString("service_type", serviceType);
        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void instanceAdapter() {
        Bundle bundle = getArguments();
        // Assumes newInstance supplied the arguments.
        mServiceType = bundle.getString("service_type");
        // The adapter is backed by the shared mData list, so appends below show after a notify.
        mAdapter = new ServiceListAdapter(getActivity(), R.layout.item_service, mData, mServiceType);
        ((ServiceListAdapter) mAdapter).setOnEvaluateClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void iniData() {
        mServicePresenter = new ServicePresenter();
        mServicePresenter.attachView(this);
        // The presenter must be attached before the first load, so requestData comes last.
        requestData();
    }

    @Override
    protected void requestData() {
        String houseId = SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id");
        if (getString(R.string.title_mine_cleanup).equals(mServiceType)) {
            //保洁服务
            mServicePresenter.getCleanUpList(houseId);
        } else {
            //维修服务
            mServicePresenter.getRepairServiceList(houseId);
        }
    }

    @Override
    public void getServiceListSuccess(ServiceListBean serviceListBean) {
        // A page shorter than 10 items sets mTotalRecord to its size; for example 7 items give 7,
        // while 10 or more leave it unchanged.
        if (serviceListBean.getList() != null && serviceListBean.getList().size() < 10) {
            mTotalRecord = serviceListBean.getList().size();
        }
        if (serviceListBean.getList() != null) {
            // Appends to the existing list and does not replace it.
            mData.addAll(serviceListBean.getList());
        }
        mAdapter.notifyDataSetChanged();
        refreshViewForFinish("没有数据");
    }

    @Override
    public void evaluateCleaningServiceSuccess(String s) {
        // Closes the dialog and reloads so the item's new state appears.
        mEvaluateDialog.dismiss();
        autoRefresh();
    }

    @Override
    public void getEvaluateKeySuccess(EvaluateKeyBean datas) {
        List<EvaluateKeyBean.ListBean> listBeans = datas.getList();
        // A new dialog is built for each key response, and submit reads the keys selected in that
        // dialog.
        mEvaluateDialog = new EvaluateDialog(getActivity(), listBeans);
        mEvaluateDialog.setOnSubmitClickListener(new EvaluateDialog.OnSubmitClickListener() {
            @Override
            public void onSubmit(String content, float score) {
                // The score is cast to int, which truncates; for example 4.5 is sent as "4".
                List<String> evaluateKeys = mEvaluateDialog.getSelectEvaluateKeys();
                if (getString(R.string.title_mine_cleanup).equals(mServiceType)) {
                    //保洁服务评价
                    mServicePresenter.evaluateCleaningService(id, String.valueOf((int) score), content, evaluateKeys);
                } else {
                    //维修服务评价
                    mServicePresenter.evaluateRepairService(id, String.valueOf((int) score), content, evaluateKeys);
                }
            }
        });
        mEvaluateDialog.show();
    }

    /**
     * 删除成功之后，刷新列表
     *
     * @param s
     */
    @Override
    public void deleteSuccess(String s) {
        autoRefresh();
    }

    @Override
    public void onEvaluateClick(int position) {
        // The position indexes mData directly; the stored id is used later, once the keys arrive.
        ServiceListBean.ListBean item = (ServiceListBean.ListBean) mData.get(position);
        id = item.getId();
        if (getString(R.string.title_mine_cleanup).equals(mServiceType)) {
            //保洁服务评价
            mServicePresenter.getEvaluateKey(StringConstants.TYPE_EVALUATE_KEY_CLEANUP);
        } else {
            //维修服务评价
            mServicePresenter.getEvaluateKey(StringConstants.TYPE_EVALUATE_KEY_REPAIR);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.service_delete:
                // Deletes by the item's id; success reaches deleteSuccess, which reloads the list.
                ServiceListBean.ListBean item = (ServiceListBean.ListBean) mData.get(position);
                if (getString(R.string.title_mine_cleanup).equals(mServiceType)) {
                    //保洁服务删除
                    mServicePresenter.deleteCleaningService(item.getId());
                } else {
                    //维修服务删除
                    mServicePresenter.deleteRepairService(item.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base teardown so presenter callbacks stop reaching this view.
        mServicePresenter.detachView();
        super.onDestroyView();
    }

}
