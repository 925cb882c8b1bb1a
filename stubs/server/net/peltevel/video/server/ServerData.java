// A stand-in for the app's server, written for this project: the data model of the replacement
// server, read from stubs/server/data.json (see ReplacementServer).
package net.peltevel.video.server;

import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The server's data. Field names are the keys of data.json. */
final class ServerData {
    List<Site> sites = new ArrayList<>();
    List<Column> columns = new ArrayList<>();
    List<Anchor> anchors = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    Generated generated_lives;
    List<Label> labels = new ArrayList<>();
    List<String> hot_words = new ArrayList<>();
    List<String> prompt_words = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    String default_parse;
    Map<String, ParseProfile> parse_profiles = new LinkedHashMap<>();
    ReplacementServer.Update update;
    Plugin plugin;
    List<Image> images = new ArrayList<>();
    String guest_avatar;

    static final class Site { String host, name; }

    static final class Column {
        String id, name, thumbnail, description, created;
        int type, home;
        boolean hot;
    }

    static final class Anchor {
        String id, name, column_id, host, room, avatar, description, joined, live_since;
        volatile boolean online;
    }

    static final class Video {
        String id, anchor_id, name, thumbnail, created, parse, description;
        int type, views;
        double duration;
        List<String> labels = new ArrayList<>();
    }

    static final class Generated {
        String column_id, name, anchor_name, started;
        int count, room_from, views_from, views_step;
        List<String> labels = new ArrayList<>(), hosts = new ArrayList<>(), thumbnails = new ArrayList<>(),
                avatars = new ArrayList<>();
    }

    static final class Label {
        String text, plate, plate_id, icon, updated, video_type;
        List<String> alias = new ArrayList<>();
        int follow_count;
    }

    static final class Subject {
        int id;
        String name, description, thumbnail, label;
        List<String> video_ids = new ArrayList<>();
    }

    static final class Banner { String image_url; int type, type_id, status; }

    static final class ParseProfile {
        List<Quality> qualities;
        Integer error_code;
        String error;
    }

    static final class Quality {
        String quality;
        long size;
        List<String> uris;
        List<Stream> streams;
    }

    static final class Stream { int duration; long size; List<String> uris; }

    static final class Plugin { int version; String file; }

    static final class Image { String name, color, size; }

    static ServerData load(Path file) throws IOException {
        ServerData data;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, ServerData.class);
        }
        if (data == null) {
            throw new IOException("empty data file " + file);
        }
        data.generate();
        return data;
    }

    /** Adds the anchors and lives that generated_lives describes. */
    private void generate() {
        Generated g = generated_lives;
        if (g == null) {
            return;
        }
        long start = millis(g.started);
        for (int i = 1; i <= g.count; i++) {
            Anchor a = new Anchor();
            a.id = "g" + i;
            a.name = String.format(g.anchor_name, i);
            a.column_id = g.column_id;
            a.host = cycle(g.hosts, i);
            a.room = String.valueOf(g.room_from + i - 1);
            a.avatar = cycle(g.avatars, i);
            a.description = a.name;
            a.online = true;
            a.joined = g.started;
            a.live_since = g.started;
            anchors.add(a);
            Video v = new Video();
            v.id = "gv" + i;
            v.type = 1;
            v.anchor_id = a.id;
            v.name = String.format(g.name, i);
            v.views = Math.max(0, g.views_from - (i - 1) * g.views_step);
            v.thumbnail = cycle(g.thumbnails, i);
            v.labels = new ArrayList<>(g.labels);
            v.created = null;
            videos.add(v);
            generatedStart.put(v.id, start + (i - 1) * 60_000L);
        }
    }

    /** Start times of generated lives, by video id. */
    final transient Map<String, Long> generatedStart = new LinkedHashMap<>();

    long createTime(Video v) {
        Long t = generatedStart.get(v.id);
        return t != null ? t : millis(v.created);
    }

    private static String cycle(List<String> list, int i) {
        return list == null || list.isEmpty() ? null : list.get((i - 1) % list.size());
    }

    /** "2016-05-20 20:00" (Beijing time) to epoch milliseconds; 0 for null. */
    static long millis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        String t = time.trim().replace(' ', 'T');
        if (t.length() == 16) {
            t += ":00";
        }
        return LocalDateTime.parse(t).toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
    }

    /** The first element whose key is value, or null. */
    private static <T> T find(List<T> list, Function<T, String> key, String value) {
        for (T t : list) {
            if (key.apply(t).equals(value)) {
                return t;
            }
        }
        return null;
    }

    Site site(String host) {
        return find(sites, s -> s.host, host);
    }

    Column column(String id) {
        return find(columns, c -> c.id, id);
    }

    Anchor anchor(String id) {
        return find(anchors, a -> a.id, id);
    }

    Video video(String id) {
        return find(videos, v -> v.id, id);
    }

    Image image(String name) {
        return find(images, i -> i.name, name);
    }

    /** A solid-colour RGB PNG of the image's size and colour. */
    static byte[] png(Image image) {
        String[] wh = (image.size == null ? "16x16" : image.size).split("x");
        int w = Integer.parseInt(wh[0].trim());
        int h = Integer.parseInt(wh[1].trim());
        int rgb = Integer.parseInt(image.color.replace("#", ""), 16);
        byte[] raw = new byte[h * (1 + 3 * w)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
