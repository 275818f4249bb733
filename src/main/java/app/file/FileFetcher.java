package app.file;

import java.io.File;

import app.loader.BaseFetcher;

public class FileFetcher extends BaseFetcher<File> {
    public FileFetcher(File data) {
        super(data);
    }
}
