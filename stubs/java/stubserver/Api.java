package stubserver;

/**
 * Part of the stand-in for the app's backend server: one API path. Returns the response's data
 * (POJO, Map, List, String, number or null); throws {@link ApiError} for an error answer.
 */
@FunctionalInterface
public interface Api {
    Object handle(Call call) throws Exception;
}
