/*
 * JUnit rule for the stand-in back end (stubs/server): starts it once per test JVM and reloads its seed data before
 * each test. The server is loaded through the system class loader, outside Robolectric's sandbox (which would load a
 * second copy of its classes), and listens on 127.0.0.1:443, where the test JVM's hosts file sends every host of the
 * app. The keystore comes from the system properties surefire sets (tls.server.keystore, tls.password).
 */
package fenrodor.bharatnet.testing;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.junit.rules.ExternalResource;

/**
 * There is no after(): the server keeps running across tests, and only its data is reset.
 */
public class StandInServerRule extends ExternalResource {

    @Override
    protected void before() {
        // Called before every test, so a second start must leave a running server as it is.
        call("start", System.getProperty("tls.server.keystore"), System.getProperty("tls.password"));
        // Reset comes after start, so every test sees the seed data, whatever put() calls earlier
        // tests made.
        call("reset");
    }

    /** A JWT as api/login issues it, for a seeded user name (TAG / OFF) or registration number (BEN). */
    public static String token(String userName) {
        return (String) call("token", userName);
    }

    /** The JSON text of one collection of the server's data ("beneficiaries", "users", ...) as the calls left it. */
    public static String data(String key) {
        return (String) call("data", key);
    }

    /** Replaces one collection of the server's data with the given JSON text. */
    public static void put(String key, String json) {
        call("put", key, json);
    }

    private static Object call(String method, String... args) {
        try {
            // Looked up by name on every call, with no compile-time reference, so Robolectric's
            // class loader never loads a second copy.
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("fenrodor.bharatnet.standin.StandInServer");
            Class<?>[] types = new Class<?>[args.length];
            // Every server method is looked up with as many String parameters as there are
            // arguments.
            Arrays.fill(types, String.class);
            // The null receiver means static methods. The cast spreads the array as the arguments
            // rather than passing it as one.
            return server.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (InvocationTargetException e) {
            // Unwrapped so the failure shows the server's own exception.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
