// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a popup drawn as a
// full-screen layer added over the host activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    // Set by XPopup.Builder.asCustom.
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public XPopupCallback popupCallback;

    private boolean created = false;
    private boolean showing = false;

    public BasePopupView(Context context) {
        super(context);
        // Focus lets the popup take the Back key before the activity does.
        setFocusableInTouchMode(true);
    }

    /** Builds the content views; runs before the first onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        // The popup appears at once with no animation and onShow fires within this same call,
        // whereas XPopup animates the popup in and reports onShow afterwards.
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupCallback != null) {
            popupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Removal is immediate, with no dismiss animation, and the popup listener is never told of
        // the dismissal, unlike XPopup, which animates out and calls the listener's onDismiss.
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (isDestroyOnDismiss) {
            // Drops the built content; a later show builds it again.
            created = false;
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** The view that counts as "inside" the popup for outside touches. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back never reaches the activity while the popup is up.
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            View content = getPopupContentView();
            float x = event.getX();
            float y = event.getY();
            if (content == null || x < content.getLeft() || x >= content.getRight()
                    || y < content.getTop() || y >= content.getBottom()) {
                dismiss();
            }
        }
        // The popup is modal: touches never pass to the activity underneath.
        return true;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
