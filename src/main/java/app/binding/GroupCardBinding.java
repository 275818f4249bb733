package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a constraint Group and ten other views, fixed at construction. Several parameters share a
 * type, so swapped arguments still compile but put views in the wrong fields.
 */
public abstract class GroupCardBinding extends ViewDataBinding {

    public final Group group;
    public final TextView title;
    public final ConstraintLayout container;
    public final TextView subtitle;
    public final TextView detail;
    public final ImageView iconA;
    public final TextView label;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final TextView value;

    public GroupCardBinding(Object TSC_obj, View file46, int fileLayouts, Group file47, TextView file48, ConstraintLayout file49, TextView file50, TextView file51, ImageView file52, TextView file53, ImageView file54, ImageView file55, ImageView file56, TextView file57) {
        super(TSC_obj, file46, fileLayouts);
        this.group = file47;
        this.title = file48;
        this.container = file49;
        this.subtitle = file50;
        this.detail = file51;
        this.iconA = file52;
        this.label = file53;
        this.iconB = file54;
        this.iconC = file55;
        this.iconD = file56;
        this.value = file57;
    }
}
