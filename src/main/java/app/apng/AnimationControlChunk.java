/*
 * Reads an APNG acTL chunk's body as two consecutive integers, the frame count first and then the
 * play count.
 */
package app.apng;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

public class AnimationControlChunk extends Chunk {
    public static final int animationControlType = Chunk.typeCode("acTL");

    public int frameCount;
    public int playCount;

    @Override
    public void parse(APNGReader stream) throws IOException {
        frameCount = stream.readInt();
        playCount = stream.readInt();
    }
}
