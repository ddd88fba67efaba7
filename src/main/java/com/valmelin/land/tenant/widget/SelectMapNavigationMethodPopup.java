/*
 * Shows a bottom popup listing map apps, one row per entity in list order. Tapping a row opens
 * that map app through its SDK navigation link when the package is installed, and otherwise opens
 * the web navigation link with whatever app handles it. A row tap, cancel or a tap outside all go
 * through dismiss, which reaches a single dismiss listener; that listener then calls the
 * OnPositionListener if one is set.
 */
package com.valmelin.land.tenant.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.MapNavigationMethodEntity;

import java.util.List;

/**
 * 选择导航方式：底部弹出，每种地图一行。已安装该地图应用时用应用的导航地址打开它，否则用网页导航地址打开浏览器。
 * 弹窗关闭（选中、取消或点外部）时回调 OnPositionListener。
 */
public class SelectMapNavigationMethodPopup extends PopupWindow {
    private Activity mActivity;
    private OnPositionListener mPositionListener;

    public SelectMapNavigationMethodPopup(Activity activity, List<MapNavigationMethodEntity> mapNavigationMethodList) {
        // Passing true as focusable lets the popup take key events, so the back key also closes it
        // and triggers the dismiss listener.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_select_map_navigation, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mActivity = activity;
        // A background is needed for taps outside to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        View contentView = getContentView();
        LinearLayout llMethods = contentView.findViewById(R.id.ll_map_navigation_methods);
        for (final MapNavigationMethodEntity entity : mapNavigationMethodList) {
            // Each row is inflated with llMethods as its parent but not attached, so it gets that
            // parent's layout params; addView attaches it below.
            TextView tvMapName = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_map_navigation_method, llMethods, false);
            tvMapName.setText(entity.getMapName());
            tvMapName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs its listener before returning, so the position listener fires
                    // before the map or browser activity is started.
                    dismiss();
                    startNavigation(entity);
                }
            });
            llMethods.addView(tvMapName);
        }
        contentView.findViewById(R.id.tv_map_navigation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener may be set after construction, so it is read when the popup closes;
                // without one, closing does nothing more.
                if (mPositionListener != null) {
                    mPositionListener.OnPositionListener();
                }
            }
        });
    }

    public void setPositionListener(OnPositionListener positionListener) {
        this.mPositionListener = positionListener;
    }

    /**
     * 在 parent 所在窗口的底部显示
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void startNavigation(MapNavigationMethodEntity entity) {
        Intent intent;
        // The SDK link is bound to the map package with setPackage, so it can only open that app;
        // the web link is left for the system to resolve.
        if (isInstalled(entity.getMapPackageName())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getSdkNavigationUrl()));
            intent.setPackage(entity.getMapPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getWebNavigationUrl()));
        }
        mActivity.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flags of 0 only ask whether the package exists; a missing package throws
            // NameNotFoundException, which is turned into false.
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface OnPositionListener {
        /**
         * Called with no arguments each time the popup is dismissed, however it was closed.
         */
        void OnPositionListener();
    }
}
