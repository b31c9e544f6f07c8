// Stand-in shop server (replaces the real shop server, which cannot be had here): a refused request.
package stubserver;

/**
 * Thrown by a handler to refuse a request: the reply carries {@code code} (400 unless given) and
 * the message, which the app shows as a toast (HttpHelp.analysis hands it to onFail).
 */
public class Refusal extends Exception {
    public final int code;

    public Refusal(String message) {
        this(400, message);
    }

    public Refusal(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }
}
