#!/usr/bin/env python3
"""Writes the stand-in stream files and the parse plug-in file in files/. The streams hold no video, only the container headers that the
stand-in Vitamio player (stubs/src/io/vov/vitamio/MediaPlayer.java) reads for the video size and
duration (MP4: ftyp, moov/mvhd, trak/tkhd; FLV: the onMetaData script tag), then zero bytes that
it reads as its buffering. The plug-in file (get_parse_jar.m) is a placeholder with the dex magic:
the plug-in's class, QualityServiceImpl, is a stand-in on the app's class path, which the
DexClassLoader reaches through its parent. Run from anywhere: python3 stubs/server/make_files.py"""
import os, struct

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")
NOTE = "Stand-in stream file %s, served by the replacement server written for this project (stubs/server). It holds no real video."


def box(kind, body):
    return struct.pack(">I", 8 + len(body)) + kind + body


def mp4(name, width, height, seconds):
    ftyp = box(b"ftyp", b"isom" + struct.pack(">I", 512) + b"isommp42")
    free = box(b"free", (NOTE % name).encode())
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    mvhd = box(b"mvhd", struct.pack(">IIIII", 0, 0, 0, 1000, seconds * 1000) + struct.pack(">IH", 0x10000, 0x100)
               + b"\0" * 10 + matrix + b"\0" * 24 + struct.pack(">I", 2))
    tkhd = box(b"tkhd", struct.pack(">IIIIII", 3, 0, 0, 1, 0, seconds * 1000) + b"\0" * 8 + struct.pack(">HHHH", 0, 0, 0, 0)
               + matrix + struct.pack(">II", width << 16, height << 16))
    moov = box(b"moov", mvhd + box(b"trak", tkhd))
    mdat = box(b"mdat", b"\0" * 16384)
    return ftyp + free + moov + mdat


def amf_string(s):
    b = s.encode()
    return struct.pack(">H", len(b)) + b


def flv(name, width, height, seconds):
    entries = [("duration", seconds), ("width", width), ("height", height)]
    data = b"\x02" + amf_string("onMetaData") + b"\x08" + struct.pack(">I", len(entries) + 1)
    for key, value in entries:
        data += amf_string(key) + b"\x00" + struct.pack(">d", float(value))
    data += amf_string("comment") + b"\x02" + amf_string(NOTE % name) + b"\x00\x00\x09"
    header = b"FLV\x01\x05" + struct.pack(">I", 9) + struct.pack(">I", 0)

    def tag(kind, payload):
        t = struct.pack(">B", kind) + struct.pack(">I", len(payload))[1:] + b"\0\0\0\0" + b"\0\0\0" + payload
        return t + struct.pack(">I", len(t))
    return header + tag(18, data) + tag(9, b"\0" * 16384)


FILES = {
    "clip_hd.mp4": mp4("clip_hd.mp4", 1280, 720, 600),
    "clip_sd.mp4": mp4("clip_sd.mp4", 640, 360, 600),
    "seg_1.flv": flv("seg_1.flv", 1280, 720, 306),
    "seg_2.flv": flv("seg_2.flv", 1280, 720, 306),
    "videoplatform-android-impl.dex": b"dex\n035\0" + (NOTE.replace("stream", "plug-in") % "videoplatform-android-impl.dex").replace("video.", "code.").encode() + b"\n",
}

if __name__ == "__main__":
    for name, data in FILES.items():
        with open(os.path.join(HERE, name), "wb") as f:
            f.write(data)
