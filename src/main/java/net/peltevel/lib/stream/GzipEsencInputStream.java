/*
 * Decompresses concatenated gzip members and then inverts each decompressed byte, so the inversion
 * applies to the gzip output, not to the compressed bytes.
 */
package net.peltevel.lib.stream;

import java.io.IOException;
import java.io.InputStream;

public class GzipEsencInputStream extends ConcatGzipInputStream {

    public GzipEsencInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public int read() throws IOException {
        // InflaterInputStream.read() calls read(b, 0, 1) below, which already inverts.
        return super.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        // FilterInputStream.read(b) calls read(b, 0, b.length) below, which already inverts.
        return super.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int i = super.read(b, off, len);
        // Only the i bytes filled by this call are inverted, starting at off.
        if (i > 0) {
            ContentEncodingUtil.encrypt(b, off, i);
        }
        return i;
    }
}
