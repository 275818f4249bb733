package app.apng;

import reader.ChunkReader;

public class AnimationControlChunk extends Chunk {
    public static final int animationControlType = Chunk.typeCode("acTL");

    public int frameCount;
    public int playCount;

    @Override
    public void parse(ChunkReader stream) {
        // Read order is fixed: frame count first, then play count.
        frameCount = stream.readInt();
        playCount = stream.readInt();
    }
}
