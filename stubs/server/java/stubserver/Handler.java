// Stand-in shop server (replaces the real shop server, which cannot be had here): one endpoint.
package stubserver;

/**
 * Answers one path under /mobile/. The returned object becomes the reply's "result" (a Gson
 * JsonElement, a String, a number, a Map, a List, a bean; null becomes ""). Throwing a
 * {@link Refusal} answers with its code and message instead.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req r) throws Refusal;
}
