/*
 * encrypt makes a fresh random 16-byte salt and a 16-byte IV as hex. encryptAes derives a key from
 * that salt with deriveKey, runs doCipher in encrypt mode and Base64-encodes the ciphertext before
 * encrypt packs it. Failures inside encrypt come back as null rather than exceptions. fromHex,
 * when called directly, throws IllegalStateException for text that is not valid hex.
 */
package app.config2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

/**
 * Encrypts strings with AES/CBC using a PBKDF2-derived key.
 */

public class AesCipher {

    private static final Logger logger = Logger.getLogger(String.valueOf(AesCipher.class));
    private static final String CYPHER = "AES/CBC/PKCS5Padding";

    public static String encodeBase64(byte[] input) {

        return new String(Base64.encodeBase64(input));
    }

    private static byte[] doCipher(int mode, SecretKey key, String iv, byte[] payload, Cipher cipher) {

        try {
            // A hex IV made by randomHex(16) decodes to 16 bytes, the block size AES/CBC requires;
            // any other length raises InvalidAlgorithmParameterException and gives null.
            cipher.init(mode, key, new IvParameterSpec(fromHex(iv)));
            return cipher.doFinal(payload);

        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
    }

    /**
     * Encrypt a piece of text.
     *
     * @param plaintext the thing to encrypt
     * @return the salt, iv and ciphertext joined by "::", Base64-encoded
     */
    public static String encrypt(String plaintext) {
        try {
            // Separate random hex values for the salt and the iv
            String salt = randomHex(16);
            String iv = randomHex(16);
            String encryptedText = encryptAes(salt, iv, plaintext);
            // Both hex values are 32 characters with no colons, so a reader can split the decoded
            // text on "::" into exactly three parts.
            String plainText = salt + "::" + iv + "::" + encryptedText;
            byte[] bytes = plainText.getBytes();

            // getBytes uses the platform charset, which changes nothing here since hex digits,
            // colons and Base64 are all ASCII.
            return new String(Base64.encodeBase64(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKey deriveKey(String saltHex, String password) {
        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // PBKDF2 with 1000 iterations and a 128-bit length yields a 16-byte AES-128 key; the
            // same salt and password always give the same key.
            PBEKeySpec ks = new PBEKeySpec(password.toCharArray(), fromHex(saltHex), 1000, 128);
            return new SecretKeySpec(f.generateSecret(ks).getEncoded(), "AES");
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            return null;
        }
    }

    public static String toHex(byte[] in) {
        return new String(Hex.encodeHex(in));
    }

    public static byte[] fromHex(String in) {
        try {
            return Hex.decodeHex(in.toCharArray());
        } catch (DecoderException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAes(String salt, String iv, String msg) {
        try {
            Cipher cipher = Cipher.getInstance(CYPHER);
            byte[] input = msg.getBytes("UTF-8");
            return encodeBase64(doCipher(Cipher.ENCRYPT_MODE, deriveKey(salt, "ENCRYPTION_PASSWORD_PLACEHOLDER"), iv, input, cipher));
        } catch (Exception e) {
            return null;
        }
    }

    public static String randomHex(int bytes) {
        byte[] buf = new byte[bytes];
        // Each call builds a new SecureRandom; 16 bytes come out as 32 lowercase hex characters.
        new SecureRandom().nextBytes(buf);
        return toHex(buf);
    }
}
