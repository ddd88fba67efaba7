/*
 * Builds a title bar by inflating a layout with a back icon, title text, right text and right
 * image into this LinearLayout, then applies the title, right text and background from XML
 * attributes. Every constructor runs init, so the view fields are set before any setter is called.
 * The setters change text, background, click listeners and the right image afterwards. setFinished
 * makes the back icon close the given activity.
 */
package com.sytarix.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarix.baselib.R;

public class CommonTitle extends LinearLayout {

    private Context mContext;

    private RelativeLayout mTitleLayout;
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleRight;
    private ImageView mTitleRightImage;

    public CommonTitle(Context context) {
        super(context);
        init(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the inflated views to this container, so the returned
        // view is this and the lookups below search its children.
        View view = inflater.inflate(R.layout.layout_title, this);

        mTitleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        mTitleBack = (ImageView) view.findViewById(R.id.title_back);
        mTitleName = (TextView) view.findViewById(R.id.title_name);
        mTitleRight = (TextView) view.findViewById(R.id.title_right);
        mTitleRightImage = (ImageView) view.findViewById(R.id.title_right_image);


        // When attrs is null, as with the code-only constructor, no XML values are found, so both
        // texts become null and the background id is 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);

        String text = array.getString(R.styleable.CommonTitle_title);
        mTitleName.setText(text);

        String rightText = array.getString(R.styleable.CommonTitle_right_text);
        mTitleRight.setText(rightText);

        // With the attribute absent the default 0 is used, and setBackgroundResource(0) leaves the
        // bar with no background.
        int bg = array.getResourceId(R.styleable.CommonTitle_title_bg, 0);
        mTitleLayout.setBackgroundResource(bg);
        // Recycling must come after every attribute read, because the array cannot be used once it
        // is returned.
        array.recycle();

    }

    public void setTitleLayoutBackground(int id){
        mTitleLayout.setBackgroundResource(id);
    }


    public void setRightOnClickListener(OnClickListener onClickListener){
        mTitleRight.setOnClickListener(onClickListener);
    }

    /**
     * The listener keeps a reference to the activity for as long as the back view holds that
     * listener.
     */
    public void setFinished(final Activity activity) {
        mTitleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setTitle(String title) {
        mTitleName.setText(title);
    }

    /*设置右上方文本*/
    public void setRightText(String text) {
        mTitleRight.setText(text);
    }

    public void setRightTextAndListener(String text, OnClickListener listener) {
        mTitleRight.setText(text);
        mTitleRight.setOnClickListener(listener);
    }

    public void setRightImageAndListener(int imageId, OnClickListener listener) {
        // The image is forced visible on each call, whatever visibility the layout gave it.
        mTitleRightImage.setVisibility(VISIBLE);
        mTitleRightImage.setImageResource(imageId);
        mTitleRightImage.setOnClickListener(listener);
    }



}
