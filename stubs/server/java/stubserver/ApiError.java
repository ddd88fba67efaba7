package stubserver;

/**
 * Stand-in for the app's backend (test scope): a handler throws this to answer an error. The
 * server sends it in the normal envelope, {"code":"<code>","msg":"<msg>","result":null}, which the
 * app turns into JesException(msg, code).
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
