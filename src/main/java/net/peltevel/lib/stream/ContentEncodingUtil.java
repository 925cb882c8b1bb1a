/*
 * Picks a decoding wrapper for an input stream from an encoding string, which may be the
 * Accept-Encoding and Content-Encoding header values joined together. Byte inversion undoes
 * itself, so encrypt also decodes.
 */
package net.peltevel.lib.stream;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.Map;

/**
 * 数据流解码工具类
 */
public class ContentEncodingUtil {

    /**
     * 按编码类型包装输入流（gzip解压缩 / 字节取反解码）
     *
     * @param encodings 编码类型
     * @param in 输入流
     */
    public static InputStream wrapStream(String encodings, InputStream in) {
        try {
            if (!TextUtils.isEmpty(encodings)) {
                // The checks are substring matches, so order in the string does not matter. An
                // empty or null string, or one naming neither encoding, returns in unchanged.
                if (encodings.contains(ContentEncoding.GZIP.value) && encodings.contains(ContentEncoding.ESENC.value)) {
                    in = new GzipEsencInputStream(in);
                } else if (encodings.contains(ContentEncoding.GZIP.value)) {
                    in = new ConcatGzipInputStream(in);
                } else if (encodings.contains(ContentEncoding.ESENC.value)) {
                    in = new EsencInputStream(in);
                }
            }
            return in;
        } catch (Throwable t) {
            // rethrow throws the caught Throwable itself, even a checked IOException from reading
            // the gzip header, without wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * 按响应包头中的编码类型包装输入流
     *
     * @param headers 响应包头
     * @param in 输入流
     */
    public static InputStream wrapStream(Map<String, String> headers, InputStream in) {
        return wrapStream(getEncodings(headers), in);
    }

    /**
     * 获得编码类型
     */
    private static String getEncodings(Map<String, String> headers) {
        // The two values are joined with no separator, which is enough because wrapStream only
        // checks for substrings. A null headers map throws NullPointerException here.
        String acceptEncodingStr = headers.get("Accept-Encoding");
        String encodingStr = headers.get("Content-Encoding");
        StringBuilder result = new StringBuilder();
        if (null != acceptEncodingStr) {
            result.append(acceptEncodingStr);
        }
        if (null != encodingStr) {
            result.append(encodingStr);
        }
        return result.toString();
    }

    // 逐字节按位取反，编码与解码相同
    public static byte[] encrypt(byte[] datas) {
        return encrypt(datas, 0, datas.length);
    }

    // 只处理 datas[off, off + len) 这一段
    public static byte[] encrypt(byte[] datas, int off, int len) {
        for (int i = off, end = off + len; i < end; i++) {
            // XOR with all bits set flips every bit of the byte, in place; for example 0x0F
            // becomes 0xF0, and a second pass restores 0x0F.
            datas[i] ^= 0xFFFFFFFF;
        }
        return datas;
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that does not declare it. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
