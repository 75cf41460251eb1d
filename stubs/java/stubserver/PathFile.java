package stubserver;

/**
 * Part of the stand-in for the app's backend server: one file of paths (CorePaths, LivePaths,
 * CallPaths, ...). One instance per server start; its fields hold that part's in-memory state.
 */
public interface PathFile {
    void register(StubServer server);
}
