/*
 * Stand-in for the app's back end: the current app's login token, a JWT (base64url header.payload.signature,
 * HMAC-SHA256 with a key made at start).
 */
package fenrodor.bharatnet.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final byte[] JWT_KEY = new byte[32];
    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();

    static {
        new SecureRandom().nextBytes(JWT_KEY);
    }

    private Crypto() {
    }

    static String jwt(JsonObject claims) {
        String head = URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + URL.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + URL.encodeToString(sign(head));
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(URL.encodeToString(sign(parts[0] + "." + parts[1])).getBytes(), parts[2].getBytes())) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return StandInServer.l(claims, "exp") * 1000 > System.currentTimeMillis() ? claims : null;
    }

    private static byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(JWT_KEY, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
