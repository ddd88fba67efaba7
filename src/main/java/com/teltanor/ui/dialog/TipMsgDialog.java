package com.teltanor.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.R;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;

/**
 * A tip dialog that is set up through chained setters, each returning this, and then bound in
 * initData. The constructor flag picks one of two layouts. initData copies the stored title,
 * message and button text onto the views, and applies the colours and gravity only when they
 * differ from their sentinels. The close area and the submit button both use PerfectClickListener,
 * so a quick double tap is ignored.
 */
public class TipMsgDialog extends BaseDailog {
    /**
     * Empty defaults mean setText gets a string even when a setter was never called.
     */
    private String titleStr = "";
    private String contentStr = "";
    private String btnStr = "";
    /**
     * A value of 0 keeps the layout's colour; any other value goes through UiUtils.getColor.
     */
    private int titleColor;//标题颜色
    private int contentColor;//内容颜色
    /**
     * The sentinel -99 keeps the layout's own gravity, for example when setContentGravity is never
     * called.
     */
    private int contentGravity = -99;//内容对齐方式


    private StateButton btnSubmit;
    private ImageView close;
    private TextView tvTitle;
    private RelativeLayout llClose;
    private TextView tvContent;
    private boolean isSingleMsg;//判断是否使用布局1，使用的话，传true

    public TipMsgDialog(Context context) {
        super(context);
    }

    public TipMsgDialog(Context context, boolean isSingleMsg) {
        super(context);
        this.isSingleMsg = isSingleMsg;
    }

    @Override
    public int setLayoutId() {
        // Only the two-argument constructor can set isSingleMsg, so the one-argument constructor
        // always yields dialog_tipmsg.
        if (isSingleMsg) {
            return R.layout.dialog_tip_single_msg;
        } else {
            return R.layout.dialog_tipmsg;
        }
    }

    @Override
    public boolean setIsCanceledOnTouchOutside() {
        // Returning false means a touch outside is not set to cancel the dialog.
        return false;
    }

    public TipMsgDialog setTitle(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public TipMsgDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TipMsgDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public TipMsgDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public TipMsgDialog setTipMsg(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    public TipMsgDialog setBtnName(String btnStr) {
        this.btnStr = btnStr;
        return this;
    }

    @Override
    protected void initData() {
        close = (ImageView) findViewById(R.id.close);
        llClose = (RelativeLayout) findViewById(R.id.ll_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnSubmit = (StateButton) findViewById(R.id.btn_submit);
        // tv_title is looked up with a null check, so the title is skipped when the inflated
        // layout lacks it.
        if (tvTitle != null) {
            tvTitle.setText(titleStr);
        }
        if (titleColor != 0) {
            tvTitle.setTextColor(UiUtils.getColor(titleColor));
        }
        btnSubmit.setText(btnStr);
        tvContent.setText(contentStr);
        if (contentColor != 0) {
            tvContent.setTextColor(UiUtils.getColor(contentColor));
        }
        if (contentGravity != -99) {
            tvContent.setGravity(contentGravity);
        }

        llClose.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The close area passes false to dismiss, while the submit button below passes
                // true.
                dismiss(false);
            }
        });
        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss(true);
            }
        });
    }


}
