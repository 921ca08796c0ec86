/*
 * Encrypts and decrypts UTF-8 strings with DES, carrying the ciphertext as unwrapped Base64. Both
 * directions build a fresh cipher from the key on each call.
 */
package com.galnero.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密，密文为 Base64
 */
public class DesUtil {
    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // DESKeySpec reads only the first 8 bytes of the UTF-8 key and throws if there are fewer.
        // Keys that agree in those bytes therefore act alike.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return cipher;
    }

    public static String encryptDES(String plainText, String key) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes("UTF-8"));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decriptDES(String cipherText, String key) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(bytes, "UTF-8");
    }
}
