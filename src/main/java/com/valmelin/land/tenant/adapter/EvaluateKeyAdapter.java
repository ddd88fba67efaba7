/*
 * Shows evaluation keywords as check boxes and records the ids of the checked ones in a list that
 * the caller reads through getSelectEvaluateKeys. With isEnable false, each box is only disabled,
 * and no listener is attached that would record a selection.
 */
package com.valmelin.land.tenant.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateKeyAdapter extends BaseQuickAdapter<EvaluateKeyBean.ListBean, BaseViewHolder> {
    /**
     * Holds selected item ids; the listener keeps each id at most once, and the getter hands out
     * this same list rather than a copy.
     */
    private List<String> mSelectEvaluateKeys = new ArrayList<>();
    private boolean isEnable = true;

    public EvaluateKeyAdapter(int layoutResId, List<EvaluateKeyBean.ListBean> data) {
        super(layoutResId, data);
    }

    public EvaluateKeyAdapter(int layoutResId, List<EvaluateKeyBean.ListBean> data, boolean isEnable) {
        this(layoutResId, data);
        this.isEnable = isEnable;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateKeyBean.ListBean item) {
        helper.setText(R.id.evaluate_key, item.getContent());
        if (!isEnable) {
            ((CheckBox) helper.getView(R.id.evaluate_key)).setEnabled(false);
        } else {
            CheckBox checkBox = helper.getView(R.id.evaluate_key);
            // The old listener is cleared first, so setChecked on a recycled view cannot fire the
            // previous item's listener and change the selection list.
            checkBox.setOnCheckedChangeListener(null);
            // The checked state is rebuilt from the id list on each bind, because a recycled view
            // still carries whatever state it showed before.
            checkBox.setChecked(mSelectEvaluateKeys.contains(item.getId()));
            helper.setOnCheckedChangeListener(R.id.evaluate_key, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains check stops a repeated check event from adding the same id
                        // twice.
                        if (!mSelectEvaluateKeys.contains(item.getId()))
                            mSelectEvaluateKeys.add(item.getId());
                    } else {
                        // Unchecking removes the id by equality, and an id that is not in the list
                        // is left alone.
                        if (mSelectEvaluateKeys.contains(item.getId()))
                            mSelectEvaluateKeys.remove(item.getId());
                    }
                }
            });
        }
    }

    public List<String> getSelectEvaluateKeys() {
        return mSelectEvaluateKeys;
    }
}
