/*
 * Shows a full-screen popup rising from the bottom that holds a house item's project, surroundings
 * and traffic descriptions, and dims the activity window while it is open. initView does all the
 * work: it inflates the layout, fills three text views from the item, sizes the list parent,
 * builds and shows the PopupWindow, and sets the window alpha. The dismiss listener restores the
 * alpha to 1. The context must be an Activity because it is cast to one. setAlphaValue and
 * setHeight only matter if called before initView, and dismiss and setTouchInterceptorDismiss need
 * initView to have run.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.teltanor.tool.utils.ui.UiUtils;

public class RecyclerPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View contenView;
    private PopupWindow popupWindow;
    /**
     * Window alpha applied while the popup is open; 1 means no dimming.
     */
    private float alphaValue = 0.5f;
    private TextView tv_ok;
    private ImageView iv_ard_cole;
    private LinearLayout listParent;

    private TextView tv_hsd_project, tv_hsd_zhoubianlayout, tv_hsd_jiaotonglayout;

    /**
     * 两段式列表框的高度，一般设置为当前屏幕的60%
     */
    private int height = (UiUtils.getScreenHeight() / 5) * 3;

    public RecyclerPopupWindow(Context context) {
        mContext = context;
    }

    public interface RecyclerPopupWindowResponse {
        void onItemClick(View v, int position);

        void onDismiss();
    }

    /**
     * 初始化view
     */
    public void initView(StoresDetailsBean.HouseItemDetailBean dto) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contenView = inflater.inflate(R.layout.head_storesdetails_mendian_layout, null);

        tv_hsd_project = contenView.findViewById(R.id.tv_hsd_project);
        tv_hsd_zhoubianlayout = contenView.findViewById(R.id.tv_hsd_zhoubianlayout);
        tv_hsd_jiaotonglayout = contenView.findViewById(R.id.tv_hsd_jiaotonglayout);
        tv_ok = contenView.findViewById(R.id.tv_ok);
        iv_ard_cole = contenView.findViewById(R.id.iv_ard_cole);
        RelativeLayout rl_ard_layout = contenView.findViewById(R.id.rl_ard_layout);
        // Drawable alpha runs from 0 to 255, so 75 leaves this background mostly transparent.
        rl_ard_layout.getBackground().setAlpha(75);


        // With a null item, the three text views keep whatever the layout gives them.
        if (dto != null) {
            tv_hsd_project.setText(dto.getHiItemDesc());
            tv_hsd_zhoubianlayout.setText(dto.getHiZhoubianDesc());
            tv_hsd_jiaotonglayout.setText(dto.getHiTraffic());
        }

        listParent = contenView.findViewById(R.id.ll_mendian_layout);

        // The list parent gets the fixed height, while the popup itself fills the whole screen.
        setParentHeight(height);

        popupWindow = new PopupWindow(contenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // Captured before showing and changed below, so the dimming starts only after every
        // listener is in place.
        final WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                // Undoes the dimming on every dismissal path: the close icon, the OK text, outside
                // touches and the touch interceptor.
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
                dismiss();
            }
        });

        iv_ard_cole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Uses the alpha in effect at this moment, so a later setAlphaValue does not change an
        // open popup.
        params.alpha = alphaValue;
        ((Activity) mContext).getWindow().setAttributes(params);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(contenView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void onClick(View view) {

    }

    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private void setParentHeight(int mHeight) {
        ViewGroup.LayoutParams parent = listParent.getLayoutParams();
        parent.height = mHeight;
        listParent.setLayoutParams(parent);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 周边配套拦截点击事件
     */
    public void setTouchInterceptorDismiss(boolean touchInterceptorDismiss) {
        // Passing false adds nothing and does not remove a listener added earlier. The listener
        // returns false, so the touch still reaches the views after dismiss is called.
        if (touchInterceptorDismiss) {
            contenView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return false;
                }
            });
        }
    }
}
