/*
 * Part of the replacement server (stand-in): buy requests posted from the app, inquiries and quotations, my posts.
 */
package stubserver;

public class InquiryApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
