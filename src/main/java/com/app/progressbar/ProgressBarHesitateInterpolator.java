/*
 * Maps animation progress in 0..1 to a curve that is steep at both ends and flattens around the
 * midpoint, where the two halves meet at 0.5.
 */
package com.app.progressbar;

import android.view.animation.Interpolator;

/**
 * Hesitate Interpolator for ProgressBar
 */

class ProgressBarHesitateInterpolator implements Interpolator {
    private final static double POW = 0.5f;

    @Override
    public float getInterpolation(float input) {
        float output;
        if (input < 0.5f) {
            // For example, 0.25 gives sqrt(0.5)*0.5 ≈ 0.354, and the mirrored second half gives
            // 0.75 ≈ 0.646.
            output = (float) Math.pow(input * 2, POW) * 0.5f;
        } else {
            output = (float) Math.pow((1 - input) * 2, POW) * (-0.5f) + 1f;
        }
        return output;
    }
}
