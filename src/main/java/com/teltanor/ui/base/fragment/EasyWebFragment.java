/*
 * Shows a web page inside a fragment by supplying the inherited web-view base class with its URL,
 * parent container and progress indicator color. The URL and an optional color resource id travel
 * in the arguments Bundle built by the getInstance factories. onCreateView inflates the layout
 * whose linearLayout child hosts the web view, so getAgentWebParent relies on onCreateView having
 * run first.
 */
package com.teltanor.ui.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.R;

public class EasyWebFragment extends BaseAgentWebFragment {

    public static String KEY_URL = "url";
    public static String KEY_INDICATOR_COLOR = "indicatorColor";
    private ViewGroup mViewGroup;

    /**
     * A null bundle leaves the fragment without any arguments.
     */
    public static EasyWebFragment getInstance(Bundle bundle){
        EasyWebFragment fragment = new EasyWebFragment();
        if (bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static EasyWebFragment getInstance(String url){
        EasyWebFragment fragment = new EasyWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL,url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EasyWebFragment getInstance(String url,int indicatorColor){
        EasyWebFragment fragment = new EasyWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL,url);
        bundle.putInt(KEY_INDICATOR_COLOR,indicatorColor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_agentweb,container,false);
        return mViewGroup;
    }

    @Override
    protected String getUrl() {
        return getArguments().getString(KEY_URL);
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return mViewGroup.findViewById(R.id.linearLayout);
    }

    @Override
    protected int getIndicatorColor() {
        // A missing or zero value falls back to a fully transparent indicator. Any other value is
        // treated as a color resource id and passed to UiUtils.getColor to get the actual color.
        int color = getArguments().getInt(KEY_INDICATOR_COLOR,0);
        if (color==0)
            return Color.parseColor("#00000000");
        else
            return UiUtils.getColor(color);
    }

}
