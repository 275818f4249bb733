/*
 * String helpers for AES in CBC mode with PKCS5 padding, moving ciphertext as single-line Base64
 * text. encrypt and decrypt use the UTF-8 bytes of the key string both as the AES key and as the
 * IV. Both catch any failure, print the stack trace and return an empty string.
 */
package zallador;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * AES CBC PKCS5PADDING 加密
     *
     * @param key  加密key
     * @param data 加密内容
     * @return 加密后字符串
     */
    public static String encrypt(String key, String data) {
        try {
            // The key must be exactly 16 UTF-8 bytes here: AES accepts 16, 24 or 32 byte keys, but
            // the IV built from the same bytes must be 16 bytes in CBC mode, so any other length
            // throws and encrypt returns an empty string.
            SecretKey secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // Wrapping the encoded bytes in a second SecretKeySpec yields a key with the same
            // bytes.
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec seckey = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, seckey, new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
            return encodeBase64(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * AES CBC PKCS5PADDING 解密
     *
     * @param key  解密key
     * @param data 字符串
     * @return 解密之后内容
     */
    public static String decrypt(String key, String data) {
        try {
            byte[] dataBase64 = decodeBase64(data);
            //构造key
            SecretKey secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec seckey = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, seckey, new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
            // A wrong key or damaged input typically fails the padding check here, which also
            // lands in the catch and returns an empty string.
            byte[] bytes = cipher.doFinal(dataBase64);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Base64数据编码
     *
     * @param data byte[]
     * @return 加码过的字符串数据
     */
    public static String encodeBase64(byte[] data) {
        // Base64.DEFAULT wraps its output with line breaks; the replace strips them so the
        // ciphertext travels as one line.
        String result = new String(Base64.encode(data, Base64.DEFAULT), StandardCharsets.UTF_8)
                .replaceAll("[\\s*\t\n\r]", "");
        return result;
    }

    /**
     * Base64数据解码
     *
     * @param data String
     * @return 解码过的字节数据
     */
    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
