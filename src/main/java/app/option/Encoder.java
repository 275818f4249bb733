/*
 * Contract for writing a value of type T to a File, applying the given Options and reporting a
 * boolean result.
 */
package app.option;

import java.io.File;

public interface Encoder<T> {
    /**
     * @param data      The data to write.
     * @param target    The File to write the data to.
     * @param options   The set of configuration options to apply when encoding.
     */
    boolean encode(T data, File target, Options options);
}
