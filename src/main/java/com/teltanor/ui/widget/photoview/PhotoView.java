/*
 * Implements zoom and pan for an ImageView by composing two matrices: a base matrix that fits and
 * centres the drawable, and a supplementary matrix that holds the user's zoom and translation.
 * Touch events feed a ScaleGestureDetector and a GestureDetector, whose callbacks call scale or
 * drag. Those calls go through applyMatrix, which multiplies base by supplementary, corrects the
 * edges in checkBounds and sets the image matrix. The base is recomputed, and the user's zoom
 * dropped, when setImageDrawable runs or the size changes. Parent interception is switched during
 * each drag, so a pager can take horizontal swipes at the edges.
 */
package com.teltanor.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片先按比例居中铺满，双指缩放（1 到 3 倍），放大后可拖动，双击在 1 倍和 2 倍之间切换。
 * 单击会触发 OnClickListener。
 * 未放大或拖到图片边缘时把横向滑动交还给父控件（比如 ViewPager 翻页）。
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * Fit-and-centre transform from the drawable to the view, which defines scale 1.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base; getScale reads its scale.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Product of the two matrices, which is the matrix actually set on the view.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, so callers get one shared object that later calls overwrite.
     */
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array for Matrix.getValues.
     */
    private final float[] mValues = new float[9];

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        super(context);
        // Calls super directly because this class's own setScaleType ignores every call.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Degenerate factors from the detector are skipped so the matrix never receives
                // NaN or infinite values.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                scale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls are ignored while a pinch runs, so two-finger movement only zooms. The
                // distances are negated because GestureDetector reports the previous position
                // minus the current one.
                if (!mScaleDetector.isInProgress()) {
                    drag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap timeout, so a double tap
                // never also fires the click listener.
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x this zooms to 2x, otherwise back to 1x. At 1.5x the factor is 2/1.5 ≈
                // 1.33; at 3x it is 1/3, and scale allows the zoom-out because the factor is below
                // 1.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                scale(factor, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 缩放靠矩阵实现，始终是 MATRIX
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造方法里设置图片时本类字段还没初始化
        if (mBaseMatrix != null) {
            // This also resets the supplementary matrix, dropping the user's zoom.
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size invalidates the fit, so zoom and pan are reset.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // Claims the gesture from the parent at the start; drag may hand it back later.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event, and the scale detector goes first so isInProgress is
        // current when onScroll runs.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            // 缩得比原始还小时回到原始大小
            mSuppMatrix.reset();
            applyMatrix();
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Scale of the supplementary matrix only, computed as the length of the transformed x
        // axis, sqrt(scaleX² + skewY²). For example, values 2 and 0 give 2.
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X] + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /**
     * 当前图片在控件中的显示区域，没有图片时为 null
     */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the draw matrix into view coordinates. For
        // example, a 100x50 drawable under a pure 2x matrix gives (0,0,200,100).
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void scale(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Proceeds unless the view is already at 3x and zooming in, or at 1x and zooming out.
        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
            // Clamps the result and then derives the factor actually applied. For example, at 2.5x
            // with factor 1.6 the target is 3, so 1.2 is applied.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
            float applied = target / scale;
            // Scaling about the focus point keeps the spot under the fingers fixed.
            mSuppMatrix.postScale(applied, applied, focusX, focusY);
            applyMatrix();
        }
    }

    private void drag(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        RectF rect = getDisplayRect();
        // The image is at its edge when nothing is drawn, when it is not zoomed in, when dragging
        // right with the left edge already showing, or when dragging left with the right edge
        // showing. The parent may then intercept, for example to turn a page.
        boolean atEdge = rect == null || getScale() <= MIN_SCALE
                || (dx > 0 && rect.left >= 0) || (dx < 0 && rect.right <= getWidth());
        parent.requestDisallowInterceptTouchEvent(!atEdge);
    }

    /**
     * 按比例缩放后居中，作为 1 倍时的状态
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // The fit area excludes padding.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // Resetting the supplementary matrix drops any user zoom and pan.
        mSuppMatrix.reset();
        // With no drawable, no view size or no intrinsic size, the base stays identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly until the whole drawable fits, then centres it. For example,
            // 2000x1000 into 1000x1000 gives scale 0.5 and a 250px top offset.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the user transform after the base, so zoom and pan work in view
        // coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        checkBounds();
        setImageMatrix(mDrawMatrix);
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不露出空白
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float dx = 0;
        float dy = 0;
        // A shorter image is centred vertically, and a taller one has any gap at the top or bottom
        // closed. For example, with view height 1000 and rect top 100, bottom 700: dy =
        // (1000-600)/2 - 100 = 100.
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        // The same rule applies horizontally.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (dx != 0 || dy != 0) {
            // The correction goes into the supplementary matrix so it persists, and the draw
            // matrix is rebuilt to include it before applyMatrix sets it.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
    }
}
