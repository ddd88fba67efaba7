/**
 * Stand-in for SonnyJackDragView (not served by Maven Central): puts the given view, size x size
 * px at (defaultLeft, defaultTop), on top of the activity's content (the android.R.id.content
 * FrameLayout). Dragging moves it, kept inside the content; with needNearEdge it then snaps to
 * the nearer side. A touch that does not move past the touch slop is a click, handed to the
 * view's own OnClickListener.
 */
package com.sonnyjack.widget.dragview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SonnyJackDragView implements View.OnTouchListener {

    private final Builder mBuilder;
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private int mDownLeft;
    private int mDownTop;
    private boolean mDragging;

    private SonnyJackDragView(Builder builder) {
        mBuilder = builder;
        mTouchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
        View view = builder.view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.size, builder.size);
        params.leftMargin = builder.defaultLeft;
        params.topMargin = builder.defaultTop;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(view, params);
        view.setOnTouchListener(this);
    }

    public View getDragView() {
        return mBuilder.view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownLeft = params.leftMargin;
                mDownTop = params.topMargin;
                mDragging = false;
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    v.setPressed(false);
                }
                if (mDragging) {
                    View parent = (View) v.getParent();
                    params.leftMargin = clamp(mDownLeft + (int) dx, parent.getWidth() - v.getWidth());
                    params.topMargin = clamp(mDownTop + (int) dy, parent.getHeight() - v.getHeight());
                    v.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (!mDragging) {
                    v.performClick();
                } else if (mBuilder.needNearEdge) {
                    View parent = (View) v.getParent();
                    int maxLeft = parent.getWidth() - v.getWidth();
                    params.leftMargin = params.leftMargin + v.getWidth() / 2 < parent.getWidth() / 2 ? 0 : Math.max(0, maxLeft);
                    v.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                break;
        }
        return true;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public static class Builder {
        private Activity activity;
        private View view;
        private int defaultLeft;
        private int defaultTop;
        private int size;
        private boolean needNearEdge;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        public Builder setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        public SonnyJackDragView build() {
            return new SonnyJackDragView(this);
        }
    }
}
