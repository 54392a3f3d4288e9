/*
 * Part of the replacement server (stand-in): announcements (公告) and the operation history feed.
 */
package stubserver;

public class NoticeApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
