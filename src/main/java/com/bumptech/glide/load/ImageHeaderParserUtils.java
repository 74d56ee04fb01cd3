/*
 * Asks each ImageHeaderParser in list order for an image's type or orientation, reading every
 * parser from the same stream position. Both methods follow one scheme. A null stream returns the
 * fallback at once, and a stream without mark support is first wrapped in a PoolBackedInputStream
 * built on the array pool. The stream is then marked, and the first result that differs from the
 * fallback (UNKNOWN, or -1 for orientation) is returned. An empty list, or parsers that all give
 * the fallback, also yield the fallback.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

import streams.PoolBackedInputStream;

public final class ImageHeaderParserUtils {
    public static ImageHeaderParser.ImageType getImageType(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PoolBackedInputStream(inputStream, arrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs on every exit from the try, including a return or a thrown IOException, so
                // the next parser and the caller both start from the mark.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PoolBackedInputStream(inputStream, arrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }
}
