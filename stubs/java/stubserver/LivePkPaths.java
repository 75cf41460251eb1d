package stubserver;

/**
 * Stands in for the live streaming CDN the audience player pulls from (the pull URL that
 * /videoLive/joinRoom hands out, {@code /live/stream/<roomId>.flv}): it answers while the room is
 * live and 404 once it has ended, so the player stand-in reports its first frame (and the PK
 * overlay loads) only for a live room. No picture is served. The host's push URL that
 * /videoLive/startLive hands out ({@code /live/push/<roomId>}) receives the stream's start from
 * the streaming SDK stand-in (POST, its encoding, kept as the room's {@code stream}) while the room
 * is live, and its end (DELETE).
 */
public class LivePkPaths implements PathFile {
    @Override
    public void register(StubServer s) {
        s.raw("/live/stream/", ex -> {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".flv", "");
            LivePaths live = s.paths(LivePaths.class);
            LivePaths.Room r = name.matches("\\d+") ? live.rooms.get(Long.parseLong(name)) : null;
            boolean open = r != null && r.open();
            // Answers with an empty body, so only the status tells whether the room is live; a
            // real live CDN's FLV pull URL streams video data.
            StubServer.send(ex, open ? 200 : 404, "video/x-flv", new byte[0]);
        });
        s.raw("/live/push/", ex -> {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "");
            LivePaths.Room r = name.matches("\\d+") ? s.paths(LivePaths.class).rooms.get(Long.parseLong(name)) : null;
            boolean start = "POST".equals(ex.getRequestMethod());
            boolean accepted = r != null && (r.open() || !start);
            if (accepted) {
                r.stream = start ? new String(ex.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8) : null;
            }
            StubServer.send(ex, accepted ? 200 : 404, "text/plain", new byte[0]);
        });
    }
}
