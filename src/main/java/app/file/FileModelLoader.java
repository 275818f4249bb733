package app.file;

import androidx.annotation.NonNull;

import java.io.File;

import app.option.ModelLoader;
import app.option.Options;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<File> buildLoadData(@NonNull File data, int width, int height, @NonNull Options options) {
        return new FileFetcher(data);
    }
}
