// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served): only the members
// the project calls. It reads the file as the real parser does (an asset, or a URL fetched over
// HTTP), off the main thread, and answers on the main thread: 2.x files (zlib-deflated protobuf
// MovieEntity) and 1.x files (zip holding movie.spec JSON) give their view box; anything else, or a missing file, gives onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final SVGAParser shared = new SVGAParser(null);

        public SVGAParser shareParser() {
            return shared;
        }
    }

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        final Context ctx = context;
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            if (ctx != null) {
                try (InputStream in = ctx.getAssets().open(name)) {
                    entity = parse(readAll(in));
                } catch (Exception e) {
                    entity = null;
                }
            }
            answer(entity, callback);
        }, "SVGAParser").start();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try {
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                try (InputStream in = c.getInputStream()) {
                    entity = parse(readAll(in));
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                entity = null;
            }
            answer(entity, callback);
        }, "SVGAParser").start();
    }

    private void answer(SVGAVideoEntity entity, ParseCompletion callback) {
        main.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Only the view box is taken from the movie. The real parser also builds the sprites, images,
     * audio and frame rate into the entity, so an entity made here holds nothing that could be
     * drawn.
     */
    private static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry e;
                while ((e = zip.getNextEntry()) != null) {
                    if ("movie.spec".equals(e.getName())) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                        JSONObject box = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity(box.getDouble("width"), box.getDouble("height"));
                    }
                }
            }
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                return null;
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        // MovieEntity: field 2 = params (MovieParams: 1 viewBoxWidth float, 2 viewBoxHeight float)
        ByteBuffer movie = ByteBuffer.wrap(out.toByteArray());
        while (movie.hasRemaining()) {
            long key = varint(movie);
            int field = (int) (key >>> 3);
            int type = (int) (key & 7);
            if (field == 2 && type == 2) {
                int len = (int) varint(movie);
                ByteBuffer p = ByteBuffer.wrap(movie.array(), movie.position(), len).order(ByteOrder.LITTLE_ENDIAN);
                float w = 0, h = 0;
                while (p.hasRemaining()) {
                    long k = varint(p);
                    int f = (int) (k >>> 3);
                    int t = (int) (k & 7);
                    if (t == 5) {
                        float v = p.getFloat();
                        if (f == 1) w = v;
                        if (f == 2) h = v;
                    } else {
                        skip(p, t);
                    }
                }
                return new SVGAVideoEntity(w, h);
            }
            skip(movie, type);
        }
        return null;
    }

    private static long varint(ByteBuffer b) {
        long result = 0;
        int shift = 0;
        while (true) {
            byte x = b.get();
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return result;
            }
            shift += 7;
        }
    }

    private static void skip(ByteBuffer b, int type) {
        switch (type) {
            case 0: varint(b); break;
            case 1: b.position(b.position() + 8); break;
            case 2: int len = (int) varint(b); b.position(b.position() + len); break;
            case 5: b.position(b.position() + 4); break;
            default: throw new IllegalArgumentException("wire type " + type);
        }
    }
}
