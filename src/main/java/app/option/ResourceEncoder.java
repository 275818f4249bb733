package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import app.resource.DataFetcher;

public interface ResourceEncoder<T> extends Encoder<DataFetcher<T>> {
    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     */
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
