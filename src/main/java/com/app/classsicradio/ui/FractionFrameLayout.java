/*
 * Sizes tagged children as squares based on a fraction of the layout's smaller inner side, and
 * centers every visible child. onMeasure sets both the layout's size and its children's sizes.
 * onLayout only positions children from their measured sizes, so it relies on measure having run
 * first.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FractionFrameLayout extends FrameLayout {

    public FractionFrameLayout(Context context) {
        super(context);
    }

    public FractionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both spec sizes are taken as final whatever the mode, so an AT_MOST limit is filled
        // completely. An unspecified height becomes the width, which makes the layout square.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int height = parentHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) height = width;
        setMeasuredDimension(width, height);

        int basis = Math.max(0, Math.min(
                width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom()));
        int n = getChildCount();
        float density = getResources().getDisplayMetrics().density;

        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            // тег вида "f:<доля>[:<максимум в dp>]" задаёт квадратный размер от меньшей стороны
            Object tag = child.getTag();
            if (tag instanceof String && ((String) tag).startsWith("f:")) {
                String[] parts = ((String) tag).split(":");
                // Example: basis 1000 px, density 2.5 and tag "f:0.6:200" give 600 px, which is
                // capped at 200 × 2.5 = 500, so the child is measured at exactly 500 × 500. A
                // non-numeric fraction or cap throws NumberFormatException.
                float fr = Float.parseFloat(parts[1]);
                int w = (int) (basis * fr);
                if (parts.length > 2) {
                    float cap = Float.parseFloat(parts[2]) * density;
                    w = (int) Math.min(w, cap);
                }
                int spec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
                child.measure(spec, spec);
            } else {
                // Untagged children may grow to the full size, less this layout's padding as
                // measureChild applies it.
                measureChild(child,
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2;
        int cy = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom()) / 2;

        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            // размер мы уже задали в onMeasure — здесь просто ставим по центру
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Gravity and margins are ignored. A child larger than the padded area spills past
            // both sides by equal amounts.
            int left = cx - childWidth / 2;
            int top = cy - childHeight / 2;
            child.layout(left, top, left + childWidth, top + childHeight);
        }
    }
}
