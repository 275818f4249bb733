/*
 * Encoder for Glide Resource values that also chooses, per Options, which EncodeStrategy applies
 * when writing them.
 */
package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     */
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
