package app.option;

import android.content.Context;

import app.resource.DataFetcher;

public interface Transformation<T> extends Key{
    DataFetcher<T> transform(Context context, DataFetcher<T> resource, int outWidth, int outHeight);
}
