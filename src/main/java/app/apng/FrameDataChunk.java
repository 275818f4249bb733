/*
 * Handles an APNG fdAT chunk, whose parse reads only the leading sequence number and leaves the
 * remaining bytes unread.
 */
package app.apng;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

public class FrameDataChunk extends Chunk {
    public static final int frameDataType = Chunk.typeCode("fdAT");

    public int sequenceNumber;

    @Override
    public void parse(APNGReader reader) throws IOException {
        sequenceNumber = reader.readInt();
    }
}
