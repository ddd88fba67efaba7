/*
 * Connects SmartDoorLocksActivity to its layout. The constructor finds each annotated view by id
 * and stores it in the matching field. It also gives the eye-close, eye-open and update-password
 * views click listeners that forward to onViewClicked. unbind reverses this by clearing every
 * field and listener, and it may be called only once per instance. A required view that is missing
 * or of the wrong type makes binding fail at once, rather than later when the field is used.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class SmartDoorLocksActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private SmartDoorLocksActivity target;

    /**
     * Each of these three views is kept so that unbind can remove the click listener from that
     * same view instance.
     */
    private View eyeCloseClickView;
    private View eyeOpenClickView;
    private View updatePwdClickView;

    public SmartDoorLocksActivity_ViewBinding(SmartDoorLocksActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SmartDoorLocksActivity_ViewBinding(final SmartDoorLocksActivity target, View source) {
        this.target = target;

        target.roommateDetailTitle = Utils.findRequiredViewAsType(source, R.id.roommate_detail_title, "field 'roommateDetailTitle'", TextWithUnderLine.class);
        target.roommateDetailContent = Utils.findRequiredViewAsType(source, R.id.roommate_detail_content, "field 'roommateDetailContent'", TextView.class);
        target.doorLocksIcon3 = Utils.findRequiredViewAsType(source, R.id.door_locks_icon_3, "field 'doorLocksIcon3'", ImageView.class);
        target.doorLocksIcon1 = Utils.findRequiredViewAsType(source, R.id.door_locks_icon_1, "field 'doorLocksIcon1'", ImageView.class);
        target.doorLocksIcon2 = Utils.findRequiredViewAsType(source, R.id.door_locks_icon_2, "field 'doorLocksIcon2'", ImageView.class);
        target.doorLocksPercent = Utils.findRequiredViewAsType(source, R.id.door_locks_percent, "field 'doorLocksPercent'", TextView.class);
        target.doorLocksPwd = Utils.findRequiredViewAsType(source, R.id.door_locks_pwd, "field 'doorLocksPwd'", TextView.class);
        // Looks the view up untyped first, so the same instance can be cast into the field and
        // also get the listener. The description names both the field and the method for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.door_locks_eye_close, "field 'doorLocksEyeClose' and method 'onViewClicked'");
        target.doorLocksEyeClose = Utils.castView(view, R.id.door_locks_eye_close, "field 'doorLocksEyeClose'", ImageView.class);
        eyeCloseClickView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.door_locks_eye_open, "field 'doorLocksEyeOpen' and method 'onViewClicked'");
        target.doorLocksEyeOpen = Utils.castView(view, R.id.door_locks_eye_open, "field 'doorLocksEyeOpen'", ImageView.class);
        eyeOpenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.door_locks_update_pwd, "field 'doorLocksUpdatePwd' and method 'onViewClicked'");
        target.doorLocksUpdatePwd = Utils.castView(view, R.id.door_locks_update_pwd, "field 'doorLocksUpdatePwd'", TextView.class);
        updatePwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only need field assignment, since none of them has a click handler bound
        // here.
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
        target.serviceContentDescribe1 = Utils.findRequiredViewAsType(source, R.id.service_content_describe_1, "field 'serviceContentDescribe1'", TextView.class);
        target.serviceContentDescribe2 = Utils.findRequiredViewAsType(source, R.id.service_content_describe_2, "field 'serviceContentDescribe2'", TextView.class);
        target.waterType1 = Utils.findRequiredViewAsType(source, R.id.water_type_1, "field 'waterType1'", RadioButton.class);
        target.waterType2 = Utils.findRequiredViewAsType(source, R.id.water_type_2, "field 'waterType2'", RadioButton.class);
        target.waterType3 = Utils.findRequiredViewAsType(source, R.id.water_type_3, "field 'waterType3'", RadioButton.class);
        target.waterTypeLayout = Utils.findRequiredViewAsType(source, R.id.water_type_layout, "field 'waterTypeLayout'", RadioGroup.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.doorLocksIconText = Utils.findRequiredViewAsType(source, R.id.door_locks_icon_text, "field 'doorLocksIconText'", ImageView.class);
        target.notResultText = Utils.findRequiredViewAsType(source, R.id.not_result_text, "field 'notResultText'", TextView.class);
        target.notResultLayout = Utils.findRequiredViewAsType(source, R.id.not_result_layout, "field 'notResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SmartDoorLocksActivity target = this.target;
        // A second call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops this binding's hold on the views, so the activity can no
        // longer reach them through these references.
        target.roommateDetailTitle = null;
        target.roommateDetailContent = null;
        target.doorLocksIcon3 = null;
        target.doorLocksIcon1 = null;
        target.doorLocksIcon2 = null;
        target.doorLocksPercent = null;
        target.doorLocksPwd = null;
        target.doorLocksEyeClose = null;
        target.doorLocksEyeOpen = null;
        target.doorLocksUpdatePwd = null;
        target.passwordLayout = null;
        target.serviceContentDescribe1 = null;
        target.serviceContentDescribe2 = null;
        target.waterType1 = null;
        target.waterType2 = null;
        target.waterType3 = null;
        target.waterTypeLayout = null;
        target.contentLayout = null;
        target.doorLocksIconText = null;
        target.notResultText = null;
        target.notResultLayout = null;

        // The anonymous listeners capture target, so removing them also releases their references
        // to the activity.
        eyeCloseClickView.setOnClickListener(null);
        eyeCloseClickView = null;
        eyeOpenClickView.setOnClickListener(null);
        eyeOpenClickView = null;
        updatePwdClickView.setOnClickListener(null);
        updatePwdClickView = null;
    }
}
