package stubserver;

/**
 * Part of the stand-in for the app's backend server: an error answer (the backend's error code
 * and message), which the app's response parser turns into its ErrorInfo.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
