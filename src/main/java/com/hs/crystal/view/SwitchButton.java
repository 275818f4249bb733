/*
 * Draws a two-state switch and keeps its state in one boolean. The state comes from XML attributes
 * at inflation and changes through setChecked or a click. Every real change redraws the view.
 * setChecked notifies no listener, so only clicks reach code that listens for them.
 */
package com.hs.crystal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hotpot.crystal.R;

import zallador.DensityUtils;

/**
 * A small on/off switch: a rounded track in buttonColor when on (grey when off) and a white thumb
 * on the right when on, on the left when off. A click toggles it before the click listener runs.
 */
public class SwitchButton extends View {
    private static final int OFF_COLOR = 0xFFD6D6D6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int buttonColor = 0xFF2FC26B;
    private boolean checked;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        buttonColor = ta.getColor(R.styleable.SwitchButton_buttonColor, buttonColor);
        checked = ta.getBoolean(R.styleable.SwitchButton_checked, false);
        // A TypedArray must be recycled once read; its values are already copied into fields.
        ta.recycle();
        // Clickable, so a tap reaches performClick and toggles the state.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44 by 24 dp is the wanted size. resolveSize uses it as is when unconstrained, caps it at
        // an AT_MOST limit and takes an EXACTLY size outright.
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(getContext(), 44), widthMeasureSpec),
                resolveSize(DensityUtils.dp2px(getContext(), 24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Half the height makes the track's ends semicircles. For example, a track 24 px high has
        // radius 12 and inset 2.4, so the thumb has radius 9.6 and its centre sits 12 px in from
        // one end.
        float radius = h / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(checked ? buttonColor : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = h * 0.1f;
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }
}
