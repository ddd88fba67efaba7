/**
 * Stand-in for WheelView's WheelView (not served by Maven Central): draws the adapter's items as
 * a vertical wheel of seven rows with the selected row between two divider lines. Dragging and
 * flinging scroll it, a tap on another row scrolls that row to the middle; when the wheel comes to
 * rest on a different item the OnItemSelectedListener gets its index. Cyclic wheels wrap around.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the items flat, without the library's curved, cylinder-like look. It always shows seven
 * rows, where the library lets setItemsVisibleCount change the count. It has none of the library's
 * outer text color, divider type, gravity or alpha gradient setters.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll position in px: item i is in the middle when scrollPos == i * itemHeight. */
    private float scrollPos;
    private int selectedIndex;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private boolean animating;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollPos = clampPos(scroller.getCurrY());
                invalidate();
                postDelayed(this, 16);
            } else if (animating) {
                animating = false;
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                animating = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollPos = clampPos(scrollPos + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int count = getItemsCount();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count - 1) * itemHeight());
                scroller.fling(0, (int) scrollPos, 0, (int) -velocityY, 0, 0, min, max);
                startAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int delta = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                float target = clampPos((Math.round(scrollPos / itemHeight()) + delta) * itemHeight());
                scroller.startScroll(0, (int) scrollPos, 0, Math.round(target - scrollPos), 250);
                startAnimation();
                return true;
            }
        });
    }

    // ---- setters ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        animating = false;
        int index = Math.max(0, Math.min(selectedIndex, getItemsCount() - 1));
        selectedIndex = index;
        scrollPos = index * itemHeight();
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        animating = false;
        selectedIndex = currentItem;
        scrollPos = currentItem * itemHeight();
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int pos = Math.round(scrollPos / itemHeight());
        return cyclic ? ((pos % count) + count) % count : Math.max(0, Math.min(pos, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** In sp. */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        scrollPos = selectedIndex * itemHeight();
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        scrollPos = selectedIndex * itemHeight();
        requestLayout();
    }

    /** Unit drawn after the values, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn once, beside the middle row; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    // ---- geometry ----

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** A text line (about 1.2 x the text size) times the line spacing. */
    private float itemHeight() {
        return Math.max(1f, paintCenter.getTextSize() * 1.2f * lineSpacingMultiplier);
    }

    private float clampPos(float pos) {
        if (cyclic) {
            return pos;
        }
        float max = Math.max(0, (getItemsCount() - 1) * itemHeight());
        return Math.max(0, Math.min(pos, max));
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        return item instanceof Integer ? String.format("%02d", (Integer) item) : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxWidth = Math.max(maxWidth, paintCenter.measureText(itemText(i) + (label == null ? "" : label)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paintDivider);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paintDivider);
        if (count == 0) {
            return;
        }
        int base = (int) Math.floor(scrollPos / h);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half + 1; k++) {
            int pos = base + k;
            int index = pos;
            if (cyclic) {
                index = ((pos % count) + count) % count;
            } else if (pos < 0 || pos >= count) {
                continue;
            }
            float itemCenter = cy + pos * h - scrollPos;
            boolean isCenter = Math.abs(itemCenter - cy) < h / 2;
            Paint paint = isCenter ? paintCenter : paintOuter;
            String text = itemText(index);
            if (label != null && !centerLabel) {
                text = text + label;
            }
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, cx, baseline, paint);
            if (isCenter && label != null && centerLabel) {
                Paint.Align align = paint.getTextAlign();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, cx + paint.measureText(text) / 2 + 4, baseline, paint);
                paint.setTextAlign(align);
            }
        }
    }

    // ---- touch and settling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !animating) {
            settle();
        }
        return true;
    }

    private void startAnimation() {
        animating = true;
        removeCallbacks(scrollStep);
        post(scrollStep);
    }

    /** Scrolls to the nearest whole item, then reports it if it changed. */
    private void settle() {
        float h = itemHeight();
        float target = clampPos(Math.round(scrollPos / h) * h);
        int distance = Math.round(target - scrollPos);
        if (distance != 0) {
            scroller.startScroll(0, (int) scrollPos, 0, distance, 200);
            startAnimation();
            return;
        }
        scrollPos = target;
        invalidate();
        int index = getCurrentItem();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
