/*
 * Turns strings into Base64 text with AES in CBC mode with PKCS5 padding, and back. Each public
 * method hashes a passphrase with SHA-256 into an AES key, takes its IV from getIV, runs the
 * cipher, and Base64-encodes or decodes with Android's DEFAULT flags. Only output from encrypt can
 * be reversed by decrypt, because encryptPassword appends its second argument to the passphrase
 * and so derives a different key.
 */
package fenrodor.bharatnet.panchayatDept.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConvertUtils {

    public static String encrypt(String str1) throws Exception
    {
        String str = "ENCRYPTION_KEY_PLACEHOLDER";
        SecretKeySpec key = generateKey(str);
        byte[] iv = getIV();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
        // getBytes with no charset uses the platform default, and decrypt rebuilds the String the
        // same way, so both sides depend on that charset matching.
        byte[] encval = c.doFinal(str1.getBytes());
        return Base64.encodeToString(encval, Base64.DEFAULT);
    }

    public static String encryptPassword(String str1, String str2) throws Exception
    {
        // Appending str2 changes the SHA-256 input, so each distinct str2 yields its own key.
        String str = "ENCRYPTION_KEY_PLACEHOLDER" + str2;
        SecretKeySpec key = generateKey(str);
        byte[] iv = getIV();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
        byte[] encval = c.doFinal(str1.getBytes());
        return Base64.encodeToString(encval, Base64.DEFAULT);
    }

    public static String decrypt(String str1) throws Exception
    {
        String str = "ENCRYPTION_KEY_PLACEHOLDER";
        SecretKeySpec key = generateKey(str);
        byte[] iv = getIV();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
        // The input must be Base64 of whole 16-byte blocks; a wrong key or damaged text makes
        // doFinal throw instead of returning.
        byte[] decorVal = Base64.decode(str1, Base64.DEFAULT);
        byte[] decValue = c.doFinal(decorVal);
        return new String(decValue);
    }

    private static SecretKeySpec generateKey(String password) throws Exception
    {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        digest.update(bytes, 0, bytes.length);
        // SHA-256 always gives 32 bytes, so the key is AES-256 whatever the password length.
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    private static byte[] getIV()
    {
        // CBC needs an IV as long as the AES block, 16 bytes.
        byte[] iv = new byte[16];
        for (int i = 0; i < iv.length; i++)
        {
            iv[i] = (byte) (Math.random() * 0x00);
        }
        return iv;
    }
}
