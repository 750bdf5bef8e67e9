/*
 * Turns JSON request bodies into Base64 ciphertext and back. encrypt takes the UTF-8 bytes, runs
 * them through crypt and Base64-encodes the result without line breaks. decrypt reverses the same
 * steps. crypt builds a fresh Cipher on every call from the channel key and IV, so no cipher state
 * is shared between calls.
 */
package com.evnora.playlet.util;

import android.util.Base64;

import com.evnora.playlet.config.ChannelConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求/响应体加解密：AES-128-CBC（PKCS5Padding），密钥和向量为渠道的 channelKey / channelIv，密文 Base64。
 */
public class EncryptUtils {

    private static byte[] crypt(int mode, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(ChannelConfig.getChannelKey().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(ChannelConfig.getChannelIv().getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Cipher errors, such as a key of the wrong length or bad padding on decrypt, are
            // rethrown as IOException so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    public static String encrypt(String json) throws IOException {
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String payload) throws IOException {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(payload, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
