// Stand-in for the androidx data binding runtime's adapters (androidx.databinding:adapters), which
// are not served here.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The TextView text adapter that binding classes call for a bound android:text.
 */
public class TextViewBindingAdapter {
    /**
     * Sets the text unless it already shows the same characters, so an unchanged value does not
     * reset the cursor or relayout; null clears it.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // The library compares Spanned text with its equals method rather than character by
        // character; this stub compares characters only, whatever the spans.
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
