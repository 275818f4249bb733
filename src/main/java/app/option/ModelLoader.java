package app.option;

import app.resource.DataFetcher;

public interface ModelLoader<Model, Data> {
    DataFetcher<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model, Options options);
}
