/*
 * Stub server paths of the log-in screens (portal.example/appLogin/...).
 */
package stub;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register() {
    }
}
