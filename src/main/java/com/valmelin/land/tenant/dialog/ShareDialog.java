/*
 * A bottom share sheet offering QQ, WeChat friends and WeChat Moments, plus a cancel button. Each
 * share button reports its ShareType to the registered OnShareClickListener and leaves the dialog
 * open. Only cancel dismisses it, passing false.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;

/**
 * 分享的对话框
 */
public class ShareDialog extends BaseDailog {

    /**
     * The annotated fields are also assigned with findViewById in initData, so clicks are wired
     * either way.
     */
    @BindView(R.id.btn_qq)
    TextView btnQq;
    @BindView(R.id.btn_wechat)
    TextView btnWechat;
    @BindView(R.id.btn_wechatmoments)
    TextView btnWechatmoments;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;


    /**
     * Each value carries a display name; QQ keeps the Latin name, and the two WeChat entries use
     * Chinese labels.
     */
    public enum ShareType {
        QQ("QQ"), Wechat("微信好友"), WechatMoments("朋友圈");
        String name = null;

        ShareType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnim);
        btnQq = findViewById(R.id.btn_qq);
        btnWechat = findViewById(R.id.btn_wechat);
        btnWechatmoments = findViewById(R.id.btn_wechatmoments);
        btnCancel = findViewById(R.id.btn_cancel);

        btnQq.setOnClickListener(mPerfectClickListener);
        btnWechat.setOnClickListener(mPerfectClickListener);
        btnWechatmoments.setOnClickListener(mPerfectClickListener);
        btnCancel.setOnClickListener(mPerfectClickListener);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            int i = view.getId();
            // Every share branch checks the listener for null, so tapping before a listener is set
            // does nothing.
            if (i == R.id.btn_qq) {//qq
                if(listener != null){
                    listener.onShart(ShareType.QQ);
                }
            } else if (i == R.id.btn_wechat) {//微信
                if(listener != null){
                    listener.onShart(ShareType.Wechat);
                }
            } else if (i == R.id.btn_wechatmoments) {//微信朋友圈
                if(listener != null){
                    listener.onShart(ShareType.WechatMoments);
                }
            } else if (i == R.id.btn_cancel) {
                dismiss(false);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.dialog_share_layout;
    }


    /**
     * A public field, so it can also be set directly; setOnShareClickListener replaces any earlier
     * listener.
     */
    public OnShareClickListener listener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.listener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShart(ShareType type);
    }
}
