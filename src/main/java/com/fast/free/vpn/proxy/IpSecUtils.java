/*
 * Plain Base64 over UTF-8 in both directions; for example, "hi" encodes to "aGk=" and decodes
 * back.
 */
package com.fast.free.vpn.proxy;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Codec of the server-list protocol and of the server cache: Base64 of the UTF-8 text.
 */
public class IpSecUtils {

    public static String encodeCache(Context context, String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(Context context, String encoded) {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // wrapped text decodes as well.
        return new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    public static String encodeRequest(Context context, String text) {
        // Requests use the same encoding as the cache.
        return encodeCache(context, text);
    }
}
