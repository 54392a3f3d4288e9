/*
 * Part of the replacement server (stand-in): orders, receivables, payables and invoices.
 */
package stubserver;

public class OrderApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
