/*
 * Reads gzip data made of several members back to back as one continuous byte stream. The public
 * constructor wraps the input in a PushbackInputStream. When one member ends, read pushes the
 * unused bytes back, then starts a new instance on the same input. Because the GZIPInputStream
 * constructor reads a header, that new instance consumes the next member's header.
 */
package net.peltevel.lib.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public class ConcatGzipInputStream extends GZIPInputStream {

    /**
     * root is the first stream of the chain. Every new member stream sets root.next to itself, so
     * reads on the root always go to the newest member.
     */
    private ConcatGzipInputStream root, next;

    private boolean finished;

    private int bufferSize = -1;

    public ConcatGzipInputStream(InputStream in) throws IOException {
        super(new PushbackInputStream(in, 1024));
    }

    private ConcatGzipInputStream(ConcatGzipInputStream previous) throws IOException {
        super(previous.in);
        root = previous.root != null ? previous.root : previous;
        root.next = this;
    }

    private ConcatGzipInputStream(ConcatGzipInputStream previous, int bufferSize) throws IOException {
        super(previous.in, bufferSize);
        this.bufferSize = bufferSize;
        root = previous.root != null ? previous.root : previous;
        root.next = this;
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        if (finished) {
            return -1;
        } else if (next != null) {
            return next.read(buf, offset, length);
        } else {
            int n = super.read(buf, offset, length);
            if (n != -1) {
                return n;
            }

            // The Inflater's unused input begins with the member's 8-byte trailer, and whatever
            // follows it starts the next member. For example, with 30 bytes left over, 22 bytes
            // are pushed back, starting at buf[len - 22].
            final int remaining = inf.getRemaining() - 8;

            if (remaining > 0) {
                PushbackInputStream pb = (PushbackInputStream) in;
                pb.unread(this.buf, len - remaining, remaining);
            } else {
                // When nothing is left over, one byte is read to test for end of input; if there
                // is one, it is pushed back so the next header stays whole.
                byte[] single = new byte[1];
                if (in.read(single, 0, 1) == -1) {
                    finished = true;
                    return -1;
                }
                PushbackInputStream pb = (PushbackInputStream) in;
                pb.unread(single, 0, 1);
            }

            ConcatGzipInputStream strand;
            if (bufferSize == -1) {
                strand = new ConcatGzipInputStream(this);
            } else {
                strand = new ConcatGzipInputStream(this, bufferSize);
            }
            return strand.read(buf, offset, length);
        }
    }
}
