package stubserver;

/**
 * Stands in for the live streaming CDN the audience player pulls from (the pull URL that
 * /videoLive/joinRoom hands out, {@code /live/stream/<roomId>.flv}): it answers while the room is
 * live and 404 once it has ended, so the player stand-in reports its first frame (and the PK
 * overlay loads) only for a live room. No picture is served.
 */
public class LivePkPaths implements PathFile {
    @Override
    public void register(StubServer s) {
        s.raw("/live/stream/", ex -> {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".flv", "");
            LivePaths live = s.paths(LivePaths.class);
            LivePaths.Room r = name.matches("\\d+") ? live.rooms.get(Long.parseLong(name)) : null;
            boolean open = r != null && r.open();
            StubServer.send(ex, open ? 200 : 404, "video/x-flv", new byte[0]);
        });
    }
}
