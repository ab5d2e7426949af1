/*
 * Draws a full gray ring and, over it, an arc that starts at the top and sweeps progress/max of a
 * full turn. setMax and setProgress store their value and call invalidate, so onDraw runs again
 * with it. The stroke width and the ring's bounds are worked out again from the view's size on
 * every draw.
 */
package com.pridezo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class RoundDownloadProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundDownloadProgress(Context context) {
        this(context, null);
    }

    public RoundDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side but never under 2 px: a 100x60 view gets 6,
        // and a 15 px view gets 2.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        // A stroke is centred on the oval's edge, so insetting by half the stroke keeps all of it
        // inside the view.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        // With max at zero or below only the gray ring is drawn, which also keeps the division
        // below from using zero.
        if (max > 0) {
            paint.setColor(0xFF409EFF);
            // Progress above max is capped at max, so the sweep stays within 360 degrees; with max
            // 100 and progress 25 the arc runs 90 degrees clockwise from -90, the top.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, paint);
        }
    }
}
