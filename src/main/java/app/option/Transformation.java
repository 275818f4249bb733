/*
 * Cache-keyed contract turning a Resource into another sized to outWidth by outHeight.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key{
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
