/*
 * Lazily created singleton wrapping SharedPreferences files by name, with typed get and put
 * helpers. init must be called with a context before any read or write, since getPrefs
 * dereferences the stored context.
 */
package zallador;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class SpUtils {
    public Context context;
    public static volatile SpUtils instance;

    public static SpUtils getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }


    public boolean getBoolean(String filename, String key, boolean defValue) {
        return getPrefs(filename).getBoolean(key, defValue);
    }

    @NonNull
    public SharedPreferences getPrefs(String filename) {
        if (TextUtils.isEmpty(filename)) {
            // A null or empty file name falls back to the crystal file, so callers passing none
            // share one store.
            filename = "crystal";
        }
        return context.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
    }

    public void putString(String filename, String key, String value) {
        // commit writes synchronously, and its success flag is discarded.
        getPrefs(filename).edit().putString(key, value).commit();
    }

    public void putLong(String filename, String key, long value) {
        getPrefs(filename).edit().putLong(key, value).commit();
    }

    public void putBoolean(String filename, String key, boolean value) {
        getPrefs(filename).edit().putBoolean(key, value).commit();
    }

    public long getLong(String filename, String key, long defValue) {
        return getPrefs(filename).getLong(key, defValue);
    }

    public String getString(String filename, String key, String defValue) {
        return getPrefs(filename).getString(key, defValue);
    }


    public void init(Context context) {
        this.context = context;
    }

    public void clear(String filename) {
        getPrefs(filename).edit().clear().commit();
    }
}
