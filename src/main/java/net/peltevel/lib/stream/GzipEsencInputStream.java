package net.peltevel.lib.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses first, then bit-inverts, so the inversion applies to the gunzipped bytes.
 */
public class GzipEsencInputStream extends ConcatGzipInputStream {

    public GzipEsencInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        // End of stream is returned before inversion; inverting it would give a data byte.
        if (value == -1) {
            return -1;
        }
        byte[] data = {(byte) value};
        ContentEncodingUtil.encrypt(data);
        // The mask keeps results in 0..255, so an inverted byte 0xFF reads as 255, not -1.
        return data[0] & 0xFF;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int i = super.read(b);
        if (b.length > 0) {
            ContentEncodingUtil.encrypt(b);
        }
        return i;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int i = super.read(b, off, len);
        if (b.length > 0) {
            ContentEncodingUtil.encrypt(b);
        }
        return i;
    }
}
