/*
 * Shows a dialog that offers to call a given phone number. The constructors store the number and,
 * optionally, a title and button text. initData, run by the base dialog, routes the close icon and
 * the call button through one listener that filters out double clicks, and fills in the texts.
 * Pressing call asks for phone permission through PermissionHelper, places the call only in its
 * granted callback, and dismisses the dialog in the same click. Touches outside the dialog do not
 * cancel it.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.sytarix.baselib.helper.PermissionHelper;
import com.sytarix.baselib.utils.blankj.PhoneUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;

public class TipCallPhoneDialog extends BaseDailog  {



    private TextView tvPhone;

    private String phone;
    private String title;
    private String btnText;


    public TipCallPhoneDialog(Context context,String phone) {
        super(context);
        this.phone = phone;

        if(EmptyUtils.isEmpty(phone)){
            dismiss(false);
        }
    }

    public TipCallPhoneDialog(Context context,String phone,String title, String btnText) {
        super(context);
        this.phone = phone;
        this.title = title;
        this.btnText = btnText;

        if(EmptyUtils.isEmpty(phone)){
            dismiss(false);
        }
    }

    @Override
    protected void initData() {

        findViewById(R.id.iv_close_right).setOnClickListener(mPerfectClickListener);
        findViewById(R.id.btn_call_phone).setOnClickListener(mPerfectClickListener);

        // With no title, the title view is hidden and tv_right shows a dial prompt followed by the
        // number. With a title, the title view is shown and tv_right shows the title text instead.
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        ((TextView)findViewById(R.id.tv_right)).setText(TextUtils.isEmpty(title)?"确认拨打:"+phone:title);
        // The button keeps its layout text unless btnText is non-empty.
        if(!TextUtils.isEmpty(btnText)){
            ((Button)findViewById(R.id.btn_call_phone)).setText(btnText);
        }
    }



    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_call_phone) {
                callPhone(phone);
                // dismiss() runs in the same click as the permission request, without waiting for
                // the granted callback.
                dismiss();

            } else if (id == R.id.iv_close_right) {
                dismiss();
            }
        }


    };

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    private void callPhone( final String phone) {

        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PhoneUtils.call(phone);

            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_callphone_tip;
    }


    @Override
    public boolean setIsCanceledOnTouchOutside() {
        return false;
    }
}
