/*
 * Part of the replacement server (stand-in): inventory: stock-in, stock-out, stock status, QR images and the print queue.
 */
package stubserver;

public class StorageApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
