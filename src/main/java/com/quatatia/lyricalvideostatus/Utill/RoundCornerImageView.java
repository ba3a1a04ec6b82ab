/*
 * Draws an ImageView clipped to a rounded rectangle the size of the view.
 */
package com.quatatia.lyricalvideostatus.Utill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

    /**
     * Corner radius in canvas pixels, not dp, used for both the x and y radii.
     */
    public float cornerRadius = 10.0f;

    public RectF rect;
    public Path mPath;

    public RoundCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    public final void initPath() {
        mPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows the current width and height.
        rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
