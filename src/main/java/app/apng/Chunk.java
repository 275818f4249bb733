/*
 * Base for APNG chunk readers, with a helper that packs a four-character type into the int form
 * APNGReader reports.
 */
package app.apng;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

/**
 * One APNG chunk read through the APNG library's APNGReader; subclasses read their own fields.
 */
public class Chunk {
    /**
     * The four-character chunk type as the int that {@link APNGReader#readFourCC()} returns for
     * it (first character in the lowest byte).
     */
    public static int typeCode(String fourCC) {
        // Each char is masked to its low byte, so the string needs at least four chars and any
        // extra ones are ignored. For "abcd" the result is 0x64636261.
        return (fourCC.charAt(0) & 0xff)
                | (fourCC.charAt(1) & 0xff) << 8
                | (fourCC.charAt(2) & 0xff) << 16
                | (fourCC.charAt(3) & 0xff) << 24;
    }

    /** Reads this chunk's data; a chunk with no fields of its own reads nothing. */
    public void parse(APNGReader reader) throws IOException {
    }
}
