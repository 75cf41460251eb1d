/*
 * Moves a PointF along a cubic Bézier curve from the animator's start value to its end value, with
 * the two control points fixed at construction.
 */
package com.solvotix.common.component.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint1, controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // These are the Bernstein weights: at t = 0 only startValue counts and at t = 1 only
        // endValue, so the path begins and ends exactly on them; at t = 0.5 the four weights are
        // 1/8, 3/8, 3/8, 1/8.
        float t_ = 1.0f - t;
        // A new PointF is returned for each frame, so values returned earlier are not changed
        // afterwards.
        PointF pointF = new PointF();
        pointF.x = startValue.x * (t_ * t_ * t_) +
                3 * controlPoint1.x * t * (t_ * t_) +
                3 * controlPoint2.x * t * t * t_ +
                endValue.x * (t * t * t);
        pointF.y = startValue.y * (t_ * t_ * t_) +
                3 * controlPoint1.y * t * (t_ * t_) +
                3 * controlPoint2.y * t * t * t_ +
                endValue.y * (t * t * t);
        return pointF;
    }
}
