/*
 * A centred result dialog showing an image, a title and content text. Callers set these with
 * setImage, setTitle, setContent and setTitleColor. Those setters only store the values, and
 * initData copies them into the views, so they take effect only if called before initData runs.
 * The submit button dismisses with true, and the close icon dismisses with false.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;
import com.teltanor.ui.widget.image.RoundedImageView;

/**
 * 显示结果专用的dialog
 */

public class ResultDialog extends BaseDailog {

    private RoundedImageView mImage;
    private TextView tvContent;
    private TextView tvTitle;
    private StateButton mSubmit;
    /**
     * Defaults to an empty string, so setText never receives null when no content was set.
     */
    private String content = "";
    private ImageView ivClose;
    private String title = "";
    /**
     * The image resource and colour stay 0 when never set, and initData skips both when they are
     * not positive.
     */
    private int res;
    private int color;

    public ResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.ScaleAnim);
        mImage = findViewById(R.id.image);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        mSubmit = findViewById(R.id.btn_submit);
        ivClose = findViewById(R.id.iv_close);

        mSubmit.setOnClickListener(mPerfectClickListener);
        ivClose.setOnClickListener(mPerfectClickListener);
        tvContent.setText(content);
        tvTitle.setText(title);
        if (res > 0) {
            mImage.setImageResource(res);
        }

        if (color > 0) {
            // color is treated as a colour resource id and resolved through UiUtils, not used as a
            // raw ARGB value.
            tvTitle.setTextColor(UiUtils.getColor(color));
        }
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            int i = view.getId();
            if (i == R.id.btn_submit) {
                dismiss(true);
            } else if (i == R.id.iv_close) {
                dismiss(false);
            }
        }
    };

    public void setImage(int res) {
        this.res = res;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.color = color;
    }

    /**
     * Returning false stops a tap outside the dialog from closing it.
     */
    @Override
    public boolean setIsCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_ruslt;
    }
}
