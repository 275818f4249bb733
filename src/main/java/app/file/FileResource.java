/*
 * Wraps a File in Glide's SimpleResource, which hands back the same instance.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {
    public FileResource(File data) {
        super(data);
    }
}
