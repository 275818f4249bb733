package app.option;

import com.bumptech.glide.load.engine.Resource;

public interface ModelLoader<Model, Data> {
    Resource<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model, Options options);
}
