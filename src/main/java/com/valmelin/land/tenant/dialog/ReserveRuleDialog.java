/*
 * A bottom dialog that shows the deposit rules and a tick-to-agree row. The pay button stays
 * disabled until the row is ticked. initData finds the views, shows the unticked state and styles
 * three key phrases inside the rule text. Tapping the rule row flips isCheck and re-syncs the icon
 * and button. Pay dismisses with true, and close dismisses with false.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;

/**
 * 预定金额的规则说明
 */
public class ReserveRuleDialog extends BaseDailog {
    /**
     * Each annotated field is also assigned with findViewById in initData, so the dialog works
     * whether or not binding has run.
     */
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_rule_layout)
    LinearLayout llRuleLayout;
    @BindView(R.id.btn_pay)
    StateButton btnPay;


    /**
     * Starts false, so the first render shows the unchecked icon and a disabled pay button.
     */
    boolean isCheck = false;

    public ReserveRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnim);
        close = findViewById(R.id.close);
        tvContent = findViewById(R.id.tv_content);
        ivCheck = findViewById(R.id.iv_check);
        llRuleLayout = findViewById(R.id.ll_rule_layout);
        btnPay = findViewById(R.id.btn_pay);

        close.setOnClickListener(mPerfectClickListener);
        llRuleLayout.setOnClickListener(mPerfectClickListener);
        btnPay.setOnClickListener(mPerfectClickListener);
        ivCheck.setImageResource(isCheck ? R.mipmap.checked : R.mipmap.uncheck);
        btnPay.setEnabled(isCheck);


        // Each span's length equals its phrase's length: "7天" is 2 characters, "定金将不予退还" is 7 and
        // "18周岁以下未成年人" is 10. For example, if "7天" starts at index 12, the span covers 12 to 14. A
        // phrase missing from the layout text makes indexOf return -1, and setSpan then throws.
        String contentString = tvContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(contentString);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#505050")), contentString.indexOf("7天"), contentString.indexOf("7天") + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#505050")), contentString.indexOf("定金将不予退还"), contentString.indexOf("定金将不予退还") + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#505050")), contentString.indexOf("18周岁以下未成年人"), contentString.indexOf("18周岁以下未成年人") + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), contentString.indexOf("7天"), contentString.indexOf("7天") + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), contentString.indexOf("定金将不予退还"), contentString.indexOf("定金将不予退还") + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), contentString.indexOf("18周岁以下未成年人"), contentString.indexOf("18周岁以下未成年人") + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Scrolling movement lets long rule text scroll inside its fixed-height TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(builder);


    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            int i = view.getId();
            if (i == R.id.close) {
                dismiss(false);
            } else if (i == R.id.btn_pay) {
                dismiss(true);
            } else if (i == R.id.ll_rule_layout) {
                // Icon and button are updated together, so the pay button is enabled only while
                // the box shows as checked.
                isCheck = !isCheck;
                ivCheck.setImageResource(isCheck ? R.mipmap.checked : R.mipmap.uncheck);
                btnPay.setEnabled(isCheck);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.dialog_reserve_rule;
    }

}
