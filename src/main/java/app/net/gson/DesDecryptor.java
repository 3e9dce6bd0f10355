/*
 * Decrypts server payloads that arrive as Base64 text: the bytes are Base64-decoded, then run
 * through DESede in CBC mode with PKCS5 padding, using the key and IV from CipherKeys. decrypt
 * reports failure by printing the exception and returning null. decryptOrThrow passes any failure
 * to the caller, and GsonResponseBodyConverter relies on that to fall back to the raw body.
 */
package app.net.gson;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * 后台数据解密
 */

public class DesDecryptor {

    private Cipher cipher;

    private Cipher createCipher() throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        SecretKey secretKey = CipherKeys.getSecretKey();
        IvParameterSpec iv = CipherKeys.getIv();
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        return cipher;
    }

    /**
     * 解析数据
     *
     * @param src 需要解析的数据
     * @return 解析后的数据
     */
    public byte[] decrypt(byte[] src) {
        byte[] dst = null;
        try {
            SecretKey secretKey = CipherKeys.getSecretKey();
            IvParameterSpec iv = CipherKeys.getIv();
            // The input is Base64 text, so decoding must come before the cipher; dst stays null if
            // any of the listed exceptions occurs.
            byte[] input = Base64.decode(src, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            dst = cipher.doFinal(input);
        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return dst;
    }

    /**
     * 解析数据
     *
     * @param src 需要解析的数据
     * @return 解析后的数据
     */
    public byte[] decryptOrThrow(byte[] src) throws Exception {
        byte[] input = Base64.decode(src, Base64.DEFAULT);
        // The shared cipher field is created and used under the instance lock, because a Cipher
        // carries state between init and doFinal.
        synchronized (this) {
            if (cipher == null) {
                cipher = createCipher();
            }
            cipher = createCipher();
            // doFinal returns the cipher to its initialised state afterwards; a padding or
            // block-size error is thrown to the caller.
            return cipher.doFinal(input);
        }
    }

}
