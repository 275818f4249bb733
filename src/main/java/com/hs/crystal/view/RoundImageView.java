/*
 * Draws the image drawable as a circle, a rounded rectangle or an oval with an optional stroke
 * border; onDraw never calls the ImageView drawing. The constructor reads shape, border and radii
 * from XML attributes and creates the paints. For circles, onMeasure squares the view and sets
 * radius; for the other shapes, onSizeChanged sets borderRect. onDraw then rebuilds a BitmapShader
 * from the current drawable on every frame, fills the shape with it, and strokes the same outline
 * with the border paint.
 */
package com.hs.crystal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.hotpot.crystal.R;

/**
 * 圆形、矩形，自定义圆角类型的图片
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends AppCompatImageView {
    /**
     * Values of the types attribute. Any other value gets no borderRect from onSizeChanged, so
     * onDraw draws nothing for it.
     */
    private final static int TYPE_CIRCLE = 0;
    private final static int TYPE_ROUND_RECT = 1;
    private final static int TYPE_OVAL = 2;

    public Path clipPath;
    public Paint fillPaint;
    public Paint strokePaint;
    public Matrix shaderMatrix;
    public BitmapShader bitmapShader;

    /**
     * Set only in onMeasure for circles. viewSize is the smaller measured side, and radius is
     * inset by half the border so the stroke stays inside the view.
     */
    public int viewSize;
    public float radius;
    /**
     * Inset by half the border width for round rects and ovals, because a stroke is centred on its
     * path.
     */
    public RectF borderRect;

    public int shapeType;      // 形状
    public int borderColor;    // 边框颜色
    public float borderWidth;  // 边框宽度

    /**
     * Used only while all four corner radii are zero. Any non-zero corner switches updateClipPath
     * to per-corner radii, which leaves the zero corners square.
     */
    public float cornerRadius; // 统一圆角半径
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 1.获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageViews, defStyleAttr, 0);
        // The shape defaults to oval and the uniform corner radius to 10dp.
        shapeType = ta.getInt(R.styleable.RoundImageViews_types, TYPE_OVAL);
        borderColor = ta.getColor(R.styleable.RoundImageViews_border_color, 0);
        borderWidth = ta.getDimension(R.styleable.RoundImageViews_border_width, 0f);
        cornerRadius = ta.getDimension(R.styleable.RoundImageViews_corner_radius,
                dpToPx(10));
        topLeftRadius = ta.getDimension(R.styleable.RoundImageViews_leftTop_corner_radius, 0);
        bottomLeftRadius = ta.getDimension(R.styleable.RoundImageViews_leftBottom_corner_radius, 0);
        topRightRadius = ta.getDimension(R.styleable.RoundImageViews_rightTop_corner_radius, 0);
        bottomRightRadius = ta.getDimension(R.styleable.RoundImageViews_rightBottom_corner_radius, 0);
        ta.recycle();

        // 2.初始化画笔
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Border colour and width are read from the public fields on every draw, so changing them
        // shows on the next invalidate.
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(borderWidth);
        if (getDrawable() == null) {
            return;
        }

        // Rebuilt from the drawable on every frame, so a new image is picked up without extra
        // calls.
        updateShader();
        if (shapeType == TYPE_ROUND_RECT) {
            updateClipPath();
            canvas.drawPath(clipPath, fillPaint);
            canvas.drawPath(clipPath, strokePaint);
        } else if (shapeType == TYPE_CIRCLE) {
            // The centre radius + borderWidth / 2 equals viewSize / 2. For example, viewSize 200
            // and border 4 give radius 98 and centre (100, 100).
            canvas.drawCircle(radius + borderWidth / 2, radius + borderWidth / 2, radius, fillPaint);
            canvas.drawCircle(radius + borderWidth / 2, radius + borderWidth / 2, radius, strokePaint);
        } else {
            // borderRect exists only after onSizeChanged has run with the oval or round-rect type.
            if (borderRect == null) return;

            canvas.drawOval(borderRect, fillPaint);
            canvas.drawOval(borderRect, strokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shapeType == TYPE_CIRCLE) {
            // Only circles override the measured size, using the smaller spec size for both sides;
            // 300×200 specs give a 200×200 view.
            viewSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            // viewSize / 2 is integer division, so an odd size loses half a pixel before half the
            // border is subtracted.
            radius = viewSize / 2 - borderWidth / 2;
            setMeasuredDimension(viewSize, viewSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shapeType == TYPE_ROUND_RECT || shapeType == TYPE_OVAL) {
            borderRect = new RectF(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        }
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    public final void initPaints() {
        clipPath = new Path();
        shaderMatrix = new Matrix();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap at its pixel size, and that size drives the scale
        // chosen in updateShader.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their intrinsic size; one without a size (a colour or
        // shape) is rendered at the view's size, as createBitmap needs positive sides.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public final void updateClipPath() {
        clipPath.reset();
        if (borderRect == null) {
            return;
        }
        // Per-corner radii win when any corner is set. The array holds x,y radius pairs clockwise
        // from top-left, the order addRoundRect expects.
        if (topLeftRadius != 0 || bottomLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0) {
            clipPath.addRoundRect(borderRect,
                    new float[]{
                            topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius
                    }, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(borderRect,
                    new float[]{
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius
                    }, Path.Direction.CW);
        }
    }

    /**
     * Scales the bitmap so it covers the shape, and shifts it so the overflow is cropped equally
     * on both sides. For a circle, a 400×200 bitmap in a 100 px view gives scale = 100/200 = 0.5.
     * That makes the scaled width 200 and dx = (200 − 100)/2 = 50, so 50 px are cut from each
     * side.
     */
    public final void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Bitmap bitmap = drawableToBitmap(drawable);
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1f;
        if (shapeType == TYPE_CIRCLE) {
            int bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            scale = viewSize * 1f / bitmapSize;
            float dx = (bitmap.getWidth() * scale - viewSize) / 2;
            float dy = (bitmap.getHeight() * scale - viewSize) / 2;
            shaderMatrix.setTranslate(-dx, -dy);
        } else if (shapeType == TYPE_OVAL || shapeType == TYPE_ROUND_RECT) {
            // 居中裁剪
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                // Uses the larger ratio so both sides are covered. A 100×100 bitmap in a 300×150
                // view gives scale 3, a 300×300 image and dy = 75, cut from the top and the
                // bottom.
                float scaleX = getWidth() * 1f / bitmap.getWidth();
                float scaley = getHeight() * 1f / bitmap.getHeight();
                scale = Math.max(scaleX, scaley);
                float dx = (bitmap.getWidth() * scale - getWidth()) / 2;
                float dy = (bitmap.getHeight() * scale - getHeight()) / 2;
                shaderMatrix.setTranslate(-dx, -dy);
            }
        }

        // preScale applies the scale before the translation set above, so dx and dy are measured
        // in scaled pixels.
        shaderMatrix.preScale(scale, scale);

        bitmapShader.setLocalMatrix(shaderMatrix);
        bitmapShader.setLocalMatrix(shaderMatrix);
        fillPaint.setShader(bitmapShader);
    }
}
