/*
 * Lists the supported stream encodings with their header names.
 */
package net.peltevel.lib.stream;

/**
 * 数据流的编码类型，value为HTTP头中的取值
 */
public enum ContentEncoding {
    GZIP("gzip"),
    ESENC("esenc");

    public final String value;

    ContentEncoding(String value) {
        this.value = value;
    }
}
