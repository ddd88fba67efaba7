/*
 * Builds the app's modal dialogs on a given Activity: a picture-code prompt, a privacy-consent
 * prompt, message dialogs that can dial a phone, and a hint dialog. Each dialog method inflates
 * its layout, wires its listeners, marks the dialog non-cancelable so back presses and outside
 * taps leave it open, and shows it at once. stringToBitmap supplies the picture-code image by
 * decoding the Base64 text after a comma. Results reach callers through callbacks, a stored
 * preference, or, for two methods, the returned AlertDialog.
 */
package com.valmelin.land.tenant.help;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.OnUserOkPrivacy;
import com.sytarix.baselib.helper.PermissionHelper;
import com.sytarix.baselib.utils.SPHelper;
import com.sytarix.baselib.utils.blankj.AppUtils;
import com.sytarix.baselib.utils.blankj.PhoneUtils;
import com.sytarix.baselib.utils.blankj.Utils;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;

public class DialogHelper {

    /*******
     * 图形验证码
     ********/
    public interface PicCodeDialogCallBack {
        /**
         * Receives the trimmed input, only when it is non-empty, after the dialog has already been
         * dismissed.
         */
        void onOk(String picCodeCode);

        /**
         * Called on each tap of the code image; the dialog stays open and this class does not
         * replace the image itself.
         */
        void onRefresh();
    }

    /**
     * Expects text of the form header,payload and decodes only the piece at index 1 after
     * splitting on commas; for "a,b,c" only "b" is decoded.
     */
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // A "%2B" left by URL encoding is turned back into "+", a Base64 character, so the
            // payload decodes to the intended bytes.
            bitmapArray = Base64.decode(string.split(",")[1].replace("%2B", "+"), Base64.DEFAULT);
            // decodeByteArray gives null for bytes that are not a supported image, so null can
            // come from here as well as from the catch.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;
    }

    /**
     * Shows the code prompt and returns the dialog so the caller can also dismiss it from code.
     */
    public static AlertDialog showPicCodeDialog(Activity activity, String picCode, PicCodeDialogCallBack codeDialogCallBack) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_login_phone_pic_code, null);
        AlertDialog updateDialog = builder.setView(view).create();
        ImageView imageView = view.findViewById(R.id.iv_pic_code);
        EditText editText = view.findViewById(R.id.dialog_et_input);
        // A picCode that fails to decode leaves the image view without a bitmap instead of
        // throwing.
        imageView.setImageBitmap(stringToBitmap(picCode));
        imageView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                codeDialogCallBack.onRefresh();
            }
        });


        TextView okTV = view.findViewById(R.id.dialog_btn_agree);
        okTV.setOnClickListener(v -> {
            // Blank input shows a toast and keeps the dialog open; no callback fires.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastManager.info("请输入图片上的信息");
                return;
            }
            updateDialog.dismiss();
            codeDialogCallBack.onOk(editText.getText().toString().trim());
        });
        TextView cancle = view.findViewById(R.id.dialog_refuse);

        // Cancel only dismisses; neither callback method is called.
        cancle.setOnClickListener(v -> updateDialog.dismiss());
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
        return updateDialog;

    }


    /**
     * Shows the consent prompt whose message links to the user agreement and privacy policy;
     * agreeing stores consent and calls onUserOk, refusing finishes the activity.
     */
    public static void showPrivacyDialog(Activity activity, OnUserOkPrivacy onUserOkPrivacy) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_check_privacy, null);
        AlertDialog updateDialog = builder.setView(view).create();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();

        builder1.append("为保障您的信息安全，使用登录功能需要您先阅读并同意");
        ClickableSpan clickableSpanPersonContract = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The page path is appended to the domain returned by getCurrentDoamin, so the
                // link follows that setting.
                CommonWebActivity.launch(activity, "用户协议", DebuggerManager.getInstance().getCurrentDoamin() + "/userAgreement.html");

            }

            // Draws the link text red without an underline; a blue ForegroundColorSpan is also set
            // over the same range below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);

            }

        };
        SpannableString spannableString = new SpannableString("《用户协议》");
        spannableString.setSpan(clickableSpanPersonContract, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index 6 is the length of the six-character label, so the color covers the whole
        // label; changing the label text needs a matching index.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_blue_48)), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder1.append(spannableString);


        ClickableSpan clickableSpanPath = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CommonWebActivity.launch(activity, "隐私政策", DebuggerManager.getInstance().getCurrentDoamin() + "/privacy.html");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);

            }

        };

        builder1.append("、");
        SpannableString spannableString1 = new SpannableString("《隐私政策》");
        spannableString1.setSpan(clickableSpanPath, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same fixed length of 6 as the first label.
        spannableString1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_blue_48)), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder1.append(spannableString1);
        TextView tvMessage = view.findViewById(R.id.dialog_message);
        tvMessage.setText(builder1);
        // A fully transparent highlight hides the background the TextView draws behind a tapped
        // link.
        tvMessage.setHighlightColor(Color.parseColor("#00000000"));
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans; without it the
        // links do not respond.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        TextView okTV = view.findViewById(R.id.dialog_btn_agree);
        okTV.setOnClickListener(v -> {
            // The key embeds the app version code, so each version code stores its own flag;
            // version 12 writes "_is_has_check_privacy_12".
            SPHelper.setBooleanSF(activity, "_is_has_check_privacy_" + AppUtils.getAppVersionCode(), true);
            updateDialog.dismiss();
            onUserOkPrivacy.onUserOk();

        });
        TextView cancle = view.findViewById(R.id.dialog_refuse);
        cancle.setOnClickListener(v -> {
            // Refusing finishes the activity without dismissing the dialog or calling back, so no
            // consent is stored.
            activity.finish();

        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();

    }


    /**
     * With showBtn the action button is shown and the dialog waits for a tap; without it the
     * dialog closes itself after 3000 ms.
     */
    public static void showUpdateDialog(Activity activity, String msg, boolean showBtn, String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_with_message, null);
        TextView tvMessage = view.findViewById(R.id.dialog_message);
        TextView dialogBtn = view.findViewById(R.id.dialog_btn);
        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        // A null or empty msg keeps the text the layout supplies.
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
        dialogBtn.setVisibility(showBtn ? View.VISIBLE : View.GONE);

        final AlertDialog dialogUpdate = builder.setView(view).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the action button can dial; the close icon shares this listener and just
                // dismisses.
                if (v.getId() == R.id.dialog_btn) {
                    // The button text is not set here, so dialing happens only when the layout's
                    // button text equals the text_dial_phone string.
                    if (dialogBtn.getText().toString().equals(Utils.getApp().getString(R.string.text_dial_phone))) {
                        // The number is dialed only once the phone permission is granted, while
                        // the dialog is dismissed right away.
                        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhoneUtils.dial(phone);
                            }
                        });
                    }
                }
                dialogUpdate.dismiss();

            }
        };
        dialogClose.setOnClickListener(clickListener);
        dialogBtn.setOnClickListener(clickListener);
        dialogUpdate.show();

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread.
        if (!showBtn) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check skips the dismiss when a tap already closed the dialog
                    // within the 3000 ms.
                    if (dialogUpdate.isShowing()) {
                        dialogUpdate.dismiss();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Same dialog as the four-argument version, except that with isNeedFinished the activity
     * finishes whenever the dialog closes, by a tap or by the timer.
     */
    public static void showUpdateDialog(Activity activity, String msg, boolean showBtn, String phone,boolean isNeedFinished) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_with_message, null);
        TextView tvMessage = view.findViewById(R.id.dialog_message);
        TextView dialogBtn = view.findViewById(R.id.dialog_btn);
        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
        dialogBtn.setVisibility(showBtn ? View.VISIBLE : View.GONE);

        final AlertDialog dialogUpdate = builder.setView(view).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_btn) {
                    if (dialogBtn.getText().toString().equals(Utils.getApp().getString(R.string.text_dial_phone))) {
                        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhoneUtils.dial(phone);
                            }
                        });
                    }
                }
                dialogUpdate.dismiss();
                // Runs for both the close icon and the action button.
                if(isNeedFinished)activity.finish();

            }
        };
        dialogClose.setOnClickListener(clickListener);
        dialogBtn.setOnClickListener(clickListener);
        dialogUpdate.show();

        if (!showBtn) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check also keeps the activity from being finished a second
                    // time after a tap already closed the dialog and finished it.
                    if (dialogUpdate.isShowing()) {
                        dialogUpdate.dismiss();
                        if(isNeedFinished) activity.finish();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Shows phone with a button that dials it under the same text and permission checks as
     * showUpdateDialog; with no timer, it stays until the close icon or button is tapped.
     */
    public static void showHousekeeperDialog(Activity activity, String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_housekeeper, null);
        TextView mobbile = view.findViewById(R.id.dialog_phone);
        TextView dialogBtn = view.findViewById(R.id.dialog_btn);
        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        mobbile.setText(phone);

        final AlertDialog dialogUpdate = builder.setView(view).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_btn) {
                    if (dialogBtn.getText().toString().equals(Utils.getApp().getString(R.string.text_dial_phone))) {
                        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhoneUtils.dial(phone);
                            }
                        });
                    }
                }
                dialogUpdate.dismiss();

            }
        };
        dialogClose.setOnClickListener(clickListener);
        dialogBtn.setOnClickListener(clickListener);
        dialogUpdate.show();

    }

    /**
     * Shows msg in a dialog that only its close icon dismisses, and returns it so the caller can
     * dismiss it from code.
     */
    public static AlertDialog showHintDialog(Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.update_dialog);
        View view = View.inflate(activity, R.layout.dialog_housekeeper2, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        tvMsg.setText(msg);

        final AlertDialog dialogUpdate = builder.setView(view).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);
        dialogClose.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialogUpdate.dismiss();

            }
        });
        dialogUpdate.show();
        return dialogUpdate;

    }
}
