/*
 * Part of the replacement server (stand-in): sample shares and the sample QR label.
 */
package stubserver;

public class ShareApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
