package app.apng;

import reader.ChunkReader;

public class FrameDataChunk extends Chunk {
    /**
     * Only the leading sequence number is parsed; the frame data after it is not read here.
     */
    public static final int frameDataType = Chunk.typeCode("fdAT");

    public int sequenceNumber;

    @Override
    public void parse(ChunkReader reader) {
        sequenceNumber = reader.readInt();
    }
}
