/*
 * A bottom-sheet dialog for rating a finished service. It shows a star bar, a text box and a
 * two-column grid of evaluation keys built from the list passed to the constructor. Changing the
 * rating rewrites the tip line. Submitting checks that at least one star is set, then hands the
 * text and rating to the OnSubmitClickListener while the dialog stays open. Selected keys are read
 * afterwards through getSelectEvaluateKeys, which asks the adapter.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.EvaluateKeyAdapter;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.common.GridSpacingItemDecoration;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;
import com.teltanor.ui.widget.et.EditTextCount;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends BaseDailog implements RatingBar.OnRatingBarChangeListener {
    private RecyclerView mRecyclerView;
    private RatingBar rb;
    private TextView tvTip;
    private EditTextCount edit;//输入框
    private ImageView close;
    private StateButton btnSubmit;
    public OnSubmitClickListener mOnSubmitClickListener;
    /**
     * The adapter wraps this same list instance, so the grid shows exactly what the constructor
     * added.
     */
    private List<EvaluateKeyBean.ListBean> mData = new ArrayList<>();
    private EvaluateKeyAdapter mAdapter;

    public EvaluateDialog(Context context) {
        super(context);
    }

    /**
     * addAll copies the element references into mData, so later changes to the caller's list do
     * not reach the grid. Passing a null list throws NullPointerException.
     */
    public EvaluateDialog(Context context, List<EvaluateKeyBean.ListBean> evaluateKeyList) {
        this(context);
        this.mData.addAll(evaluateKeyList);
    }

    @Override
    protected void initData() {
        isCanceledOnTouchOutside = false;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnim);
        mRecyclerView = findViewById(R.id.recyclerView);
        close = findViewById(R.id.close);
        rb = findViewById(R.id.rb);
        rb.setOnRatingBarChangeListener(this);
        tvTip = findViewById(R.id.tv_tip);
        edit = findViewById(R.id.edit);
        btnSubmit = findViewById(R.id.btn_submit);
        // This prompt is shown until the user first changes the rating.
        tvTip.setText("你的评价会让服务人员做的更好");
        initRecyclerView();
        tvTip.setTextColor(UiUtils.getColor(R.color.text));
        btnSubmit.setOnClickListener(mPerfectClickListener);
        close.setOnClickListener(mPerfectClickListener);
    }

    private void initRecyclerView() {
        // Two columns of key chips; the same column count is given to the spacing decoration so
        // the gaps line up.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        mAdapter = new EvaluateKeyAdapter(R.layout.item_evaluate_key, mData);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            int i = view.getId();
            if (i == R.id.btn_submit) {
                // The text is trimmed, so input made only of spaces is submitted as an empty
                // string.
                String content = edit.getText().trim();
                float rate = rb.getRating();
                // A rating of 0 means no star was chosen. It shows a toast and returns without
                // calling the listener.
                if (rate < 1F) {
                    ToastManager.info("您还没有评星哦");
                    return;
                }
                // The dialog is not dismissed here, so the caller decides when to close it. The
                // listener must be set first, or this call throws NullPointerException.
                mOnSubmitClickListener.onSubmit(content, rate);
                //提交
            } else if (i == R.id.close) {
                // Passes false to the base dismiss; only the submit path reaches the listener.
                dismiss(false);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is compared exactly with whole numbers 1 through 5. Zero or any fractional
        // value, such as 2.5, falls through to the final branch.
        if (rating == 1) {
            tvTip.setText("极差");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        } else if (rating == 2) {
            tvTip.setText("较差");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        } else if (rating == 3) {
            tvTip.setText("一般");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        } else if (rating == 4) {
            tvTip.setText("不错");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        } else if (rating == 5) {
            tvTip.setText("很棒");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        } else {
            tvTip.setText("您的评价会让师傅做的更好");
            tvTip.setTextColor(UiUtils.getColor(R.color.blue));
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit(String content, float rate);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.mOnSubmitClickListener = submitClickListener;
    }

    /**
     * mAdapter is created in initRecyclerView, so this only works once initData has run.
     */
    public List<String> getSelectEvaluateKeys() {
        return mAdapter.getSelectEvaluateKeys();
    }

    /**
     * 提交内容
     */
    private void submit(String msg, float i) {

    }
}
