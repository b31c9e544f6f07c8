// Stand-in shop server (replaces the real shop server, which cannot be had here): one area's endpoints.
package stubserver;

/**
 * A module of the stand-in shop server: it registers the handlers of one area with
 * {@link ShopServer#on(String, Handler)}. ShopServer lists every module in {@code ShopServer.modules()}.
 */
public interface Api {
    void register(ShopServer s);
}
