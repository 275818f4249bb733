/*
 * Renders a WebView clipped to a circle or rounded rectangle by drawing the page into an offscreen
 * bitmap and erasing the pixels outside the shape. Radii from XML attributes go into a
 * RoundRadiusDelegate, and the RoundRadius getters and setters forward to it. Each setter rebuilds
 * the inverse-filled clipPath and invalidates the view. onSizeChanged builds the path and
 * allocates maskBitmap at the view size, and draw then uses both.
 */
package com.hs.crystal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebView;

import com.hotpot.crystal.R;

import round.RoundRadius;

public class RoundWebView extends WebView implements RoundRadius {
    public RoundRadius radiusDelegate;

    /**
     * Fallback for the four corner attributes when they are absent in XML.
     */
    public final int defaultRadius = -1;

    public Bitmap maskBitmap = null;
    public Canvas maskCanvas = new Canvas();

    public Path clipPath;
    public Paint clipPaint;
    public RectF rect;
    /**
     * Left as identity in this class, so the mask is copied to the canvas unscaled at its origin.
     */
    public Matrix bitmapMatrix = new Matrix();

    public RoundWebView(Context context) {
        this(context, null);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, 0, 0);
        try {
            // The radius may be given either as a dimension or as a plain integer
            float radius_;
            if (ta.peekValue(R.styleable.RoundFrameLayout_rd_radius) != null &&
                    ta.peekValue(R.styleable.RoundFrameLayout_rd_radius).type == TypedValue.TYPE_DIMENSION) {
                radius_ = ta.getDimension(R.styleable.RoundFrameLayout_rd_radius, 0);
            } else {
                // An integer value is used as raw pixels, so 12 gives a 12 px radius, while a
                // dimension such as 12dp is converted to pixels.
                radius_ = ta.getInteger(R.styleable.RoundFrameLayout_rd_radius, 0);
            }
            float topLeftRadius_ = ta.getDimension(R.styleable.RoundFrameLayout_rd_top_left_radius, defaultRadius);
            float topRightRadius_ = ta.getDimension(R.styleable.RoundFrameLayout_rd_top_right_radius, defaultRadius);
            float bottomLeftRadius_ = ta.getDimension(R.styleable.RoundFrameLayout_rd_bottom_left_radius, defaultRadius);
            float bottomRightRadius_ = ta.getDimension(R.styleable.RoundFrameLayout_rd_bottom_right_radius, defaultRadius);
            radiusDelegate = new RoundRadiusDelegate.Builder()
                    .radius(radius_)
                    .topLeftRadius(topLeftRadius_)
                    .topRightRadius(topRightRadius_)
                    .bottomLeftRadius(bottomLeftRadius_)
                    .bottomRightRadius(bottomRightRadius_)
                    .build();
        } finally {
            // Recycled in finally so the TypedArray is released even if reading or building
            // throws.
            ta.recycle();
        }

        init();
    }

    @Override
    public void draw(Canvas canvas) {
        // The page is rendered into the offscreen mask, the area outside the shape is erased, and
        // the result is copied to the real canvas. Before onSizeChanged allocates maskBitmap the
        // page is drawn unclipped.
        if (maskBitmap == null) {
            super.draw(canvas);
            return;
        }
        // Cleared to transparent first because the mask is reused on every frame and the CLEAR
        // paint only wipes the area outside the shape.
        maskBitmap.eraseColor(0);
        super.draw(maskCanvas);
        // clipPath is inverse-filled, so painting it with the CLEAR paint erases everything
        // outside the circle or rounded rectangle and keeps the inside.
        maskCanvas.drawPath(clipPath, clipPaint);
        canvas.drawBitmap(maskBitmap, bitmapMatrix, null);
    }

    public float getBottomLeftRadius() {
        return radiusDelegate.getBottomLeftRadius();
    }
    @Override
    public float getBottomRightRadius() {
        return radiusDelegate.getBottomRightRadius();
    }
    @Override
    public float getRadius() {
        return radiusDelegate.getRadius();
    }
    @Override
    public float[] getRadiusList() {
        return radiusDelegate.getRadiusList();
    }
    @Override
    public float getTopLeftRadius() {
        return radiusDelegate.getTopLeftRadius();
    }
    @Override
    public float getTopRightRadius() {
        return radiusDelegate.getTopRightRadius();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap needs a positive width and height, so an empty layout keeps the previous
        // path and mask.
        if (w <= 0 || h <= 0) return;
        clipPath.reset();
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // A negative overall radius selects a circle of diameter min(w, h) centred in the view.
        // For example, a 300×200 view gives radius 100 at (150, 100).
        if (getRadius() < 0) {
            clipPath.addCircle(w / 2, h / 2, (Math.min(w, h)) / 2, Path.Direction.CW);
        } else {
            // rect is sized only here, and updatePath reuses it. A setter called before the first
            // layout therefore adds a zero-size rounded rect.
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, getRadiusList(), Path.Direction.CW);
        }
        // The mask is reallocated only when the size changes, and maskCanvas is rebound so draw
        // writes into the new bitmap.
        if (maskBitmap == null || maskBitmap.getWidth() != w || maskBitmap.getHeight() != h) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(maskBitmap);
        }
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        radiusDelegate.setBottomLeftRadius(bottomLeftRadius);
        updatePath();
    }

    @Override
    public void setBottomRightRadius(float bottomRightRadius) {
        radiusDelegate.setBottomRightRadius(bottomRightRadius);
        updatePath();
    }

    @Override
    public void setRadius(float radius) {
        radiusDelegate.setRadius(radius);
        updatePath();
    }

    @Override
    public void setTopLeftRadius(float topLeftRadius) {
        radiusDelegate.setTopLeftRadius(topLeftRadius);
        updatePath();
    }

    @Override
    public void setTopRightRadius(float topRightRadius) {
        radiusDelegate.setTopRightRadius(topRightRadius);
        updatePath();
    }

    /**
     * Repeats the path building of onSizeChanged with the current size and rect, so a radius
     * change shows on the next draw.
     */
    public final void updatePath() {
        clipPath.reset();
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (getRadius() < 0) {
            clipPath.addCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, getRadiusList(), Path.Direction.CW);
        }
        invalidate();
    }

    public final void init() {
        // Keeps the view's own drawing from being skipped, so draw runs the masking steps.
        setWillNotDraw(false);
        clipPath = new Path();
        rect = new RectF();
        refreshRadius();

        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setStyle(Paint.Style.FILL);
        // CLEAR sets the covered pixels to transparent, which cuts the shape out of the mask.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void refreshRadius() {
        radiusDelegate.refreshRadius();
    }
}
