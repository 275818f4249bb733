/*
 * Shows one shared toast with a custom layout, placed 100 dp above the bottom.
 */
package zallador;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.hotpot.crystal.R;

public class ToastUtils {

    public static Toast toast;

    public static void show(Context context) {
        if (context == null) return;
        // Built once with the application context; later calls reuse it and ignore their context
        // argument beyond the null check.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            View toastView = ((LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);
            toast.setView(toastView);
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 100.0F));
        }
        toast.show();
    }
}
