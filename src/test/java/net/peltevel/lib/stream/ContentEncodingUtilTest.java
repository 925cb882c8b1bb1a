/*
 * Checks ContentEncodingUtil.wrapStream, which takes an encoding list or a header map and returns
 * a stream that undoes each named encoding: none, esenc, gzip and both together. Bodies are built
 * with the library's own encrypt and GZIPOutputStream. They are read back with a mix of read
 * calls, so every read method of the wrapping stream is used. It also covers multi-member gzip
 * bodies, and that a truncated gzip body fails with EOFException.
 */
package net.peltevel.lib.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentEncodingUtilTest {

    /**
     * Mixes ASCII with multi-byte UTF-8, so a byte lost or shifted in decoding breaks the
     * comparison.
     */
    private static final String TEXT = "{\"success\":true,\"name\":\"Hello 你好\"}";

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        gz.write(data);
        // close finishes the deflater and writes the gzip trailer; the bytes are incomplete
        // without it.
        gz.close();
        return out.toByteArray();
    }

    private static byte[] invert(byte[] data) {
        // The clone leaves the caller's array as it was, whatever encrypt does to its argument.
        return ContentEncodingUtil.encrypt(data.clone());
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Reads with read(), read(byte[]) and read(byte[], off, len) in turn. */
    private static String readMixed(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[7];
        // Cycles through read(), read(buf) of up to 7 bytes, and read(buf, 2, 4) into the middle
        // of the buffer, so offsets other than 0 are exercised; any -1 ends the loop.
        for (int round = 0; ; round++) {
            int n;
            if (round % 3 == 0) {
                int b = in.read();
                if (b == -1) break;
                out.write(b);
                continue;
            } else if (round % 3 == 1) {
                n = in.read(buf);
                if (n == -1) break;
                out.write(buf, 0, n);
            } else {
                n = in.read(buf, 2, 4);
                if (n == -1) break;
                // Copies from offset 2, where the read above put its bytes.
                out.write(buf, 2, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String encodings, byte[] body) throws IOException {
        return readMixed(ContentEncodingUtil.wrapStream(encodings, new ByteArrayInputStream(body)));
    }

    @Test
    public void decodesEachEncoding() throws IOException {
        byte[] plain = TEXT.getBytes(StandardCharsets.UTF_8);
        assertEquals(TEXT, decode(null, plain));
        assertEquals(TEXT, decode("esenc", invert(plain)));
        assertEquals(TEXT, decode("gzip", gzip(plain)));
        // The body is the esenc form gzipped, so the names are undone in the order listed: gzip
        // first, then esenc.
        assertEquals(TEXT, decode("gzip,esenc", gzip(invert(plain))));
    }

    @Test
    public void decodesConcatenatedGzipMembersAndHeaderMap() throws IOException {
        byte[] a = TEXT.getBytes(StandardCharsets.UTF_8);
        byte[] b = "[1,2,3]".getBytes(StandardCharsets.UTF_8);
        // Two gzip members back to back must decode to both texts joined; stopping after the first
        // member would lose "[1,2,3]".
        assertEquals(TEXT + "[1,2,3]", decode("gzip", concat(gzip(a), gzip(b))));

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Encoding", "gzip");
        // The body is esenc inside gzip, so the expected text shows that the map form also applies
        // the esenc named by Accept-Encoding, besides Content-Encoding.
        headers.put("Accept-Encoding", "esenc");
        InputStream in = ContentEncodingUtil.wrapStream(headers, new ByteArrayInputStream(gzip(invert(a))));
        assertEquals(TEXT, StreamUtil.readString(in, "UTF-8"));
    }

    @Test
    public void cutGzipBodyFailsTheReadInsteadOfGivingAShortText() throws IOException {
        byte[] body = gzip(TEXT.getBytes(StandardCharsets.UTF_8));
        // Dropping 12 bytes removes the 8-byte gzip trailer and part of the deflate data. The read
        // must throw EOFException rather than return the text decoded so far.
        InputStream in = ContentEncodingUtil.wrapStream("gzip", new ByteArrayInputStream(Arrays.copyOf(body, body.length - 12)));
        assertThrows(EOFException.class, () -> StreamUtil.readString(in, "UTF-8"));
    }
}
