/*
 * Loading animation that draws a small circle sliding along a row of four larger fixed circles,
 * with each fixed circle swelling and joining the slider through a Bézier bridge while they are
 * close. MoveAnimation writes mInterpolatedTime and invalidates; onDraw turns that fraction into
 * the slider's x and calls metaball once per fixed circle. The animation starts on attach or when
 * the view becomes visible, and is cleared on detach or when it goes gone or invisible.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elvonia.aibar.utils.tools.LPhone;

import java.util.ArrayList;

public class MetaballView extends View {

    private Paint paint = new Paint();

    private float handle_len_rate = 2f;
    private float radius = 20f;

    private class Circle {
        public float[] center;
        public float radius;
    }

    private float maxLength;

    private final int ITEM_COUNT = 5;
    private final int ITEM_DIVIDER = 30;
    private final float SCALE_RATE = 0.3f;

    private ArrayList<Circle> circlePaths = new ArrayList<Circle>();

    public MetaballView(Context context) {
        super(context);
        init();
    }

    public MetaballView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MetaballView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setPaintMode(int mode) {
        paint.setStyle(mode == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    private void init() {
        radius = LPhone.dp2px(getContext(), 8);
        paint.setColor(0xff4db9ff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        Circle pointFTop = new Circle();
        // Index 0 is the moving circle at three quarters of the radius; onDraw overwrites its x on
        // every frame.
        pointFTop.center = new float[]{ITEM_DIVIDER + radius, radius * 1.3f};
        pointFTop.radius = radius / 4 * 3;
        circlePaths.add(pointFTop);
        for (int i = 1; i < ITEM_COUNT; i++) {
            Circle pointFnew = new Circle();
            // Example with radius 16: spacing is 62, so the fixed centers sit at 62, 124, 186 and
            // 248 plus left padding, all at y 20.8.
            pointFnew.center = new float[]{i * (2 * radius + ITEM_DIVIDER) + getPaddingLeft(), radius * 1.3f};
            pointFnew.radius = radius;
            circlePaths.add(pointFnew);
        }

        // Range the slider sweeps: with radius 16 this is 310, so its x runs from 0 to 310.
        maxLength = ITEM_COUNT * (2 * radius + ITEM_DIVIDER);
    }

    /**
     * 求某向量的(x,y)形式
     */
    private float[] getVector(float rad, float length) {
        float v[] = new float[2];
        v[0] = (float) (Math.cos(rad) * length);
        v[1] = (float) (Math.sin(rad) * length);

        return v;
    }

    private float getLength(float[] v) {
        return (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
    }

    /**
     * i2 picks the moving circle and i1 the fixed one; v spreads the anchor points and scales the
     * handles, and maxDistance is the gap beyond which the fixed circle is drawn plain.
     */
    private void metaball(Canvas canvas, int i1, int i2,
                          float v,
                          float handle_len_rate, // handleLenRate 贝塞尔点到前一点
                          // 距离的比例
                          float maxDistance// maxDistance 两球最大距离
    ) {
        Circle c1 = circlePaths.get(i2);
        Circle c2 = circlePaths.get(i1);

        RectF r1 = new RectF();
        // Left padding is added only to the moving circle, matching onDraw; the fixed centers
        // already include it from init.
        r1.left = c1.center[0] - c1.radius + getPaddingLeft();
        r1.top = c1.center[1] - c1.radius;
        r1.right = r1.left + c1.radius * 2;
        r1.bottom = r1.top + c1.radius * 2;

        RectF r2 = new RectF();
        r2.left = c2.center[0] - c2.radius;
        r2.top = c2.center[1] - c2.radius;
        r2.right = r2.left + c2.radius * 2;
        r2.bottom = r2.top + c2.radius * 2;

        float[] p1 = {r1.centerX(), r1.centerY()};
        float[] p2 = {r2.centerX(), r2.centerY()};


        float d = getDistance(p1, p2);
        float u1 = 0, u2 = 0;

        float r1n = r1.width() / 2;
        float r2n = r2.width() / 2;

        if (d > maxDistance) {// 两球太远则不绘制连接
            canvas.drawCircle(r2.centerX(), r2.centerY(), c2.radius, paint);
            return;
        } else {
            // The fixed circle grows as the slider nears: factor 1.3 at distance 0, 1 at
            // maxDistance. Example: radius 16, maxDistance 64 and d 32 give 16 × 1.15 = 18.4.
            r2n *= 1 + SCALE_RATE * (1 - d / maxDistance);
            canvas.drawCircle(r2.centerX(), r2.centerY(), r2n, paint);
        }

        if (r1n == 0 || r2n == 0 || (d > maxDistance))
            return;
        // Returning here also keeps (r1n - r2n) / l strictly inside the acos range below, since l
        // equals d.
        if (d <= Math.abs(r1n - r2n))// 一个圆在另外一个圆内
            return;
        if (d < r1n + r2n) {// 两个圆相交
            // Law of cosines: u1 and u2 are the angles at each center toward the intersection
            // points; when the circles don't overlap both stay 0.
            u1 = (float) Math.acos((r1n * r1n + d * d - r2n * r2n)
                    / (2 * r1n * d));
            u2 = (float) Math.acos((r2n * r2n + d * d - r1n * r1n)
                    / (2 * r2n * d));
        }
        float r2me1 = r1n - r2n;
        float rpe1 = r1n + r2n;
        float[] d2me1 = {p2[0] - p1[0], p2[1] - p1[1]};
        float l = getLength(d2me1);
        // a1 points from the moving center to the fixed one; a2 is the angle between that line and
        // the radius to an outer common tangent point.
        float a1 = (float) Math.atan2(d2me1[1], d2me1[0]);
        float a2 = (float) Math.acos((r2me1) / l);

        // v blends each anchor angle from the intersection angle (v 0) to the tangent angle (v 1);
        // with v 0.6 the anchors sit 60% of the way there.
        float a4 = (a2 - u1) * v;
        double a5 = (Math.PI - u2 - a2) * v;

        // 新的1,2坐标
        float a1n = a1 + u1 + a4;
        float a1n2 = a1 - u1 - a4;
        float a2n = (float) (a1 + Math.PI - u2 - a5);
        float a2n2 = (float) (a1 - Math.PI + u2 + a5);

        float[] p1n = getVector(a1n, r1n);
        float[] p1n2 = getVector(a1n2, r1n);
        float[] p1n3 = getVector(a2n, r2n);
        float[] p1n4 = getVector(a2n2, r2n);
        p1n[0] += p1[0];
        p1n[1] += p1[1];
        p1n2[0] += p1[0];
        p1n2[1] += p1[1];

        p1n3[0] += p2[0];
        p1n3[1] += p2[1];
        p1n4[0] += p2[0];
        p1n4[1] += p2[1];

        float vr1n = getLength(new float[]{p1n[0] - p1n3[0], p1n[1] - p1n3[1]});// 两圆切点连线长度
        float f = handle_len_rate * v;
        // Example: handle_len_rate 2 and v 0.6 give 1.2, which this cap then limits to the anchor
        // gap divided by the radius sum.
        f = Math.min(f, vr1n / (rpe1));// handleLen约束,避免形变过拟合
        // When d is under half the radius sum the factor falls toward 0, so the bridge flattens
        // into the circles.
        f *= Math.min(1, d * 2 / (rpe1));// d越小handle_len越小,越接近圆

        float h1 = r1n * f;
        float h2 = r2n * f;
        // Each handle is perpendicular to its anchor's radius, so the curves leave the circles
        // tangentially; h1 and h2 scale with each circle's size.
        float[] v1 = getVector(a1n - (float) (Math.PI / 2), h1);
        float[] v2 = getVector(a2n + (float) (Math.PI / 2), h2);
        float[] v3 = getVector(a2n2 - (float) (Math.PI / 2), h2);
        float[] v4 = getVector(a1n2 + (float) (Math.PI / 2), h1);

        Path path = new Path();
        // Outline: one curve from the slider to the fixed circle, straight across the fixed
        // circle, the mirrored curve back, then straight across the slider.
        path.moveTo(p1n[0], p1n[1]);
        path.cubicTo(p1n[0] + v1[0], p1n[1] + v1[1], p1n3[0] + v2[0],
                p1n3[1] + v2[1], p1n3[0], p1n3[1]);
        path.lineTo(p1n4[0], p1n4[1]);
        path.cubicTo(p1n4[0] + v3[0], p1n4[1] + v3[1], p1n2[0] + v4[0],
                p1n2[1] + v4[1], p1n2[0], p1n2[1]);
        path.lineTo(p1n[0], p1n[1]);
        path.close();

        canvas.drawPath(path, paint);

    }

    private float getDistance(float[] p1, float[] p2) {
        float x = p1[0] - p2[0];
        float y = p1[1] - p2[1];
        return (float) Math.sqrt(x * x + y * y);
    }

    private float mInterpolatedTime;
    private Circle c1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        c1 = circlePaths.get(0);
        // Example: maxLength 310 and time 0.5 put the slider's center at 155 before padding.
        c1.center[0] = maxLength * mInterpolatedTime;

        RectF r1 = new RectF();
        r1.left = c1.center[0] - c1.radius + getPaddingLeft();
        r1.top = c1.center[1] - c1.radius;
        r1.right = r1.left + c1.radius * 2;
        r1.bottom = r1.top + c1.radius * 2;

        canvas.drawCircle(r1.centerX(), r1.centerY(), c1.radius, paint);
        for (int i = 1, count = circlePaths.size(); i < count; i++) {
            // maxDistance is four radii, 64 at radius 16, so only fixed circles near the slider
            // swell or bridge.
            metaball(canvas, i, 0, 0.6f, handle_len_rate, radius * 4);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at radius 16: width 310 plus padding; height int(44.8) = 44, which fits a fixed
        // circle swollen to 1.3 radii around y 20.8.
        int vsw = (int) (ITEM_COUNT * (2 * radius + ITEM_DIVIDER)) + getPaddingLeft() + getPaddingRight();
        int vsh = (int) (2 * radius * 1.4f);
        setMeasuredDimension(resolveSizeAndState(vsw, widthMeasureSpec, 0),
                resolveSizeAndState(vsh, heightMeasureSpec, 0));
    }

    private void stopAnimation() {
        clearAnimation();
        // mInterpolatedTime keeps its last value, so this redraw leaves the slider where it
        // stopped.
        postInvalidate();
    }

    private MoveAnimation moveAnimation;

    private class MoveAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            mInterpolatedTime = interpolatedTime;
            invalidate();
        }
    }

    private void startAnimation() {
        // A new animation on each call: 2500 ms per pass, repeating forever in reverse, so the
        // slider runs out and back.
        moveAnimation = new MoveAnimation();
        moveAnimation.setDuration(2500);
        moveAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimation.setRepeatCount(Animation.INFINITE);
        moveAnimation.setRepeatMode(Animation.REVERSE);
        startAnimation(moveAnimation);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            default:
                if (visibility == View.GONE || visibility == View.INVISIBLE) {
                    stopAnimation();
                } else {
                    startAnimation();
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

}
