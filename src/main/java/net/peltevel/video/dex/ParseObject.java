/*
 * Parse return value: a result code plus media lists split into low, mid and high quality.
 */
package net.peltevel.video.dex;

import java.util.List;

/**
 * 解析返回值
 */
public class ParseObject {

    public int resultCode;

    public String parseResult;

    public List<MediaObject> lowDef;

    public List<MediaObject> midDef;

    public List<MediaObject> highDef;

}
