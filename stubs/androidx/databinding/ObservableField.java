// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which
// is not served here.
package androidx.databinding;

/**
 * A value holder whose set() tells its observers (property id 0) when the value changes.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    /**
     * The library also offers a no-argument constructor that starts at null; this stub has only
     * this one.
     */
    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
