/*
 * Part of the replacement server (stand-in): the sample library: samples, their pictures, dictionaries, shares.
 */
package stubserver;

public class SampleApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
