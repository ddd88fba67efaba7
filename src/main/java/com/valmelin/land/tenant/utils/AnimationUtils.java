/*
 * Builds a height animator that moves a view between zero and a given height, keeping an optional
 * trigger view disabled while it runs. The returned ValueAnimator is not started, so the caller
 * must start it; each frame writes the animated value into the view's layout params and requests
 * layout.
 */
package com.valmelin.land.tenant.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationUtils {

    /**
     * With isExpand true and maxHeight 300 the height runs from 300 to 0; with isExpand false it
     * runs from 0 to 300.
     */
    public ValueAnimator addCollapseAndExpandAnimation(final boolean isExpand, final int maxHeight, final View rootView, View clickView) {
        final int startHeight = isExpand ? maxHeight : 0;
        final int endHeight = !isExpand ? maxHeight : 0;
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                rootView.getLayoutParams().height = value;
                // Changing the layout params alone does not resize the view; requestLayout makes
                // the new height apply on the next layout pass.
                rootView.requestLayout();
            }
        });
        // Each run lasts 400 ms.
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // clickView may be null, in which case the enable and disable steps are skipped.
                if (clickView != null) {
                    clickView.setEnabled(true);
                }

                rootView.getLayoutParams().height = isExpand ? maxHeight : 0;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (clickView != null) {
                    clickView.setEnabled(true);
                }

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (clickView != null) {
                    // The trigger stays disabled until the end or cancel callback, so a second tap
                    // cannot start another animation on the same view mid-run.
                    clickView.setEnabled(false);
                }
            }
        });

        return animator;
    }
}
