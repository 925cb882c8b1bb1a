package net.peltevel.lib.stream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtil {

    public static String readString(InputStream in, String encoding) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(in, encoding));
        StringBuffer sb = new StringBuffer();
        String readData = null;
        try {
            // readLine drops line terminators, so line breaks are lost from the result.
            while ((readData = br.readLine()) != null) {
                sb.append(readData);
            }
        } catch (IOException e) {
            // A dropped connection or corrupt gzip data fails the read; a shorter text is no answer.
            throw e;
        }
        return sb.toString();
    }

}
