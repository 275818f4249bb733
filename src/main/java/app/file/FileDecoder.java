/*
 * Accepts every File and passes it through unchanged. handles always returns true, and decode
 * wraps the same File in a FileResource, ignoring width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;

import java.io.File;

import app.option.ResourceDecoder;
import app.option.Options;

import com.bumptech.glide.load.engine.Resource;

public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File data, int width, int height, @NonNull Options options) {
        return new FileResource(data);
    }
}
