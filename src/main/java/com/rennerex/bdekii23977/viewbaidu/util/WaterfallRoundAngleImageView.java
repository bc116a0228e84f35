/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the view, rebuilt on every
 * draw so size changes take effect.
 */
package com.rennerex.bdekii23977.viewbaidu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image with rounded corners.
 */
public class WaterfallRoundAngleImageView extends ImageView {
    /**
     * The path and rect are reused across draws so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public WaterfallRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is an eighth of the shorter side.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        // For a 200x120 view this gives the rect 0,0,200,120 with corners of radius 15.
        rect.set(0, 0, getWidth(), getHeight());
        // reset is needed because addRoundRect appends; without it, outlines from earlier sizes
        // would pile up in the clip.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping must come before super.onDraw, or the image would paint its square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
