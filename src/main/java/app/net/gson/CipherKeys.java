/*
 * Supplies the fixed IV and the triple-DES key used by DesDecryptor. getSecretKey builds its key
 * text from a two-letter prefix plus one character for each code point in a fixed range, then
 * encodes it as UTF-8 and wraps it as a DESede key.
 */
package app.net.gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher 所需要 key
 */
public class CipherKeys {

    // 获取初始化向量
    public static IvParameterSpec getIv() throws UnsupportedEncodingException {
        return new IvParameterSpec("20160808".getBytes(StandardCharsets.UTF_8));
    }

    // 获取密钥
    public static SecretKey getSecretKey() throws UnsupportedEncodingException {
        StringBuilder b = new StringBuilder();
        b.append("CB");
        for (int i = 67; i <= 88; i++) {
            char ch = (char) i;
            b.append(ch);
        }
        byte[] key = b.toString().getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(key, "DESede");
    }
}
