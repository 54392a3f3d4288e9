/*
 * Part of the replacement server (stand-in): registration, SMS and captcha codes, company setup, password reset.
 */
package stubserver;

public class RegisterApi {

    static void register(final StubServer s) {
        final Store st = s.store;
    }
}
