/*
 * Buffers the underlying stream and inverts every byte it returns, undoing byte inversion
 * encoding.
 */
package net.peltevel.lib.stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EsencInputStream extends BufferedInputStream {

    public EsencInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value == -1) {
            return -1;
        }
        byte[] data = {(byte) value};
        ContentEncodingUtil.encrypt(data);
        // Masking with 0xFF keeps the decoded value in 0 to 255, so a decoded 0xFF byte returns
        // 255 rather than -1, which would read as end of stream.
        return data[0] & 0xFF;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // FilterInputStream.read(b) calls read(b, 0, b.length) below, which already inverts.
        return super.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int i = super.read(b, off, len);
        // Only the i bytes read by this call are inverted; on -1 or 0 the buffer is left
        // untouched.
        if (i > 0) {
            ContentEncodingUtil.encrypt(b, off, i);
        }
        return i;
    }

}
