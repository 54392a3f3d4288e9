/*
 * Part of the replacement server (stand-in): customers, suppliers, freight forwarders and the region lists.
 */
package stubserver;

public class CustomerApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
