/*
 * handles says whether a model is accepted; decode turns it into a sized Resource.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<Model, Data> {
    Resource<Data> decode(Model model, int width, int height, Options options);

    boolean handles(Model model, Options options);
}
