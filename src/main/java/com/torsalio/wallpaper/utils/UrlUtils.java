/*
 * Decodes %XX escapes as UTF-8 and turns '+' into a space; null stays null.
 */
package com.torsalio.wallpaper.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

    /**
     * Undoes URL encoding, e.g. "https%3A%2F%2Fa.example%2Fp" gives "https://a.example/p".
     */
    public static String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this fallback to the raw input is not
            // expected to run.
            return url;
        }
    }
}
