/*
 * Part of the replacement server (stand-in): the 我的 tab: profile changes, password, version, feedback.
 */
package stubserver;

public class MineApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
