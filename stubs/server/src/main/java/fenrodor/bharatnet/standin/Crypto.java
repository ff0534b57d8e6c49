/*
 * Stand-in for the app's back end: its two protocols' cryptography. The current app's login token is a JWT
 * (base64url header.payload.signature, HMAC-SHA256 with a key made at start); the old app encrypts fields as its
 * ConvertUtils does (AES/CBC/PKCS5Padding, key = SHA-256 of the passphrase, passwords with the per-request salt
 * appended to it, zero IV, Base64).
 */
package fenrodor.bharatnet.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    /** The passphrase the old app's ConvertUtils uses. */
    private static final String PASSPHRASE = "ENCRYPTION_KEY_PLACEHOLDER";
    private static final byte[] JWT_KEY = new byte[32];
    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();

    static {
        new SecureRandom().nextBytes(JWT_KEY);
    }

    private Crypto() {
    }

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, PASSPHRASE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of an encrypted field, or null when it is missing or not encrypted with the app's key. */
    static String decrypt(String field) {
        return decrypt(field, PASSPHRASE);
    }

    static String decryptPassword(String field, String salt) {
        return decrypt(field, PASSPHRASE + salt);
    }

    private static String decrypt(String field, String passphrase) {
        byte[] bytes = StandInServer.base64(field);
        try {
            return bytes == null ? null : new String(cipher(Cipher.DECRYPT_MODE, passphrase).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String passphrase) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return c;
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
