/* Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer: a plain stand-in written from the app's calls; nothing is rendered. */
package com.opensource.svgaplayer;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Downloaded animations are files named by the md5 of their URL under the app's cache dir. */
public class SVGACache {
    public static String buildCacheKey(String str) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String buildCacheKey(URL url) {
        return buildCacheKey(url.toString());
    }

    public static boolean isCached(String cacheKey) {
        return buildSvgaFile(cacheKey).exists();
    }

    public static File buildSvgaFile(String cacheKey) {
        File dir = new File(SVGAParser.context().getCacheDir(), "svga");
        dir.mkdirs();
        return new File(dir, cacheKey + ".svga");
    }
}
