/*
 * Tries each ImageHeaderParser in list order against one image source (a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer) and returns the first orientation
 * other than -1, or the first type other than UNKNOWN. The public methods a, b and c read
 * orientation and e, f and g read type; each wraps its source-specific read in a small callback
 * (g_2 or h_2) and hands it to the loop d or h, which stops at the first usable answer. The stream
 * variants mark once before the loop and reset after every parser, so each parser starts at the
 * same byte. The descriptor variants rewind and open a fresh buffered stream for each parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.AirportMarkerEntry;

public final class a_2 {


    /**
     * Reads an orientation with one parser; a result of -1 means the parser had no answer, and d
     * moves on to the next parser.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }


    /**
     * Reads an image type with one parser; UNKNOWN means no answer, and h moves on to the next
     * parser.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public static int a(final List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder rewinder,
                        final AirportMarkerEntry byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // A new buffered stream is built over the rewound descriptor for every parser, so
                // reads by an earlier parser do not move this parser's starting point.
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(
                            rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }

                    // Rewinds again after closing, so the descriptor is back at its start for the
                    // next parser or for the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(List<ImageHeaderParser> parsers, InputStream is,
                        final AirportMarkerEntry byteArrayPool) throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        final InputStream markableInputStream;
        // A stream without mark support is wrapped, so the reset after each parser can return to
        // the marked start.
        if (is.markSupported()) {
            markableInputStream = is;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes; under the InputStream contract, a
        // parser that reads past this may invalidate the mark, and the reset can then fail.
        final int MARK_POSITION = 5 * 1024 * 1024;
        markableInputStream.mark(MARK_POSITION);

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableInputStream, byteArrayPool);
                } finally {
                    // Runs after every parser, whether it returned or threw, so the next parser
                    // reads from the marked position again.
                    markableInputStream.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer,
                        final AirportMarkerEntry byteArrayPool) throws IOException {
        // A null buffer gives -1; otherwise the same buffer object is handed to each parser in
        // turn.
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    // Returns the first result other than -1, or -1 if no parser gives one.
    private static int d(List<ImageHeaderParser> parsers, g_2 operation)
            throws IOException {
        final int size = parsers.size();
        // For example, with parsers [p1, p2, p3], if p1 returns -1 and p2 returns 6, the result is
        // 6 and p3 is never called. An empty list gives -1, and an IOException from any parser
        // ends the loop and propagates.
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int result = operation.a(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder rewinder,
                                                final AirportMarkerEntry byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is =
                            new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);

                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewinds after closing, as in a, so the next parser sees the descriptor from
                    // its start.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is,
                                                final AirportMarkerEntry byteArrayPool) throws IOException {
        // A null stream is reported as UNKNOWN rather than passed to any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markableInputStream;
        if (is.markSupported()) {
            markableInputStream = is;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Same 5,242,880-byte mark limit as in b; each parser's reads must stay within it for the
        // reset to be reliable.
        final int MARK_POSITION = 5 * 1024 * 1024;
        markableInputStream.mark(MARK_POSITION);

        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableInputStream);
                } finally {
                    markableInputStream.reset();
                }
            }
        });
    }


    /**
     * getType on a ByteBuffer takes no pool, so this variant has no pool parameter, unlike c.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers,
                                                 h_2 operation) throws IOException {
        final int size = parsers.size();
        // For example, if the first parser returns UNKNOWN and the second returns a known type,
        // that type is returned and the remaining parsers are skipped; an empty list gives
        // UNKNOWN.
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType result = operation.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
