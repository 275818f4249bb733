/*
 * Static binding adapter that maps a bound boolean onto a view's selected state; it keeps no state
 * and touches nothing but the view it is given.
 */
package zallador;

import android.view.View;

/**
 * Adapter the binding classes call for an option's bound boolean (the connect-fail options, the
 * disconnect page's two-way rating).
 */
public class BindingAdapters {

    /**
     * Shows the option as the chosen one through its selected state (its selector background or
     * text colour). The view stays visible: the screens switch between the options by tapping
     * these same views, so a hidden option could never be picked.
     */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
