/*
 * Tags IDAT chunks by type code, adding no parsing of its own.
 */
package app.apng;

public class ImageDataChunk extends Chunk {
    public static final int imageDataType = Chunk.typeCode("IDAT");
}
