/*
 * Classifies a path by its file extension: 1 for an image, 2 for a video, 0 for anything else.
 */
package com.torsalio.wallpaper.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaTypeDetector {
    /**
     * Both patterns are anchored at the end and ignore case, so "a/PIC.JPG" gives 1, but
     * "clip.mp4?x=1" gives 0.
     */
    private static final Pattern IMAGE_PATTERN = Pattern.compile("\\.(jpg|jpeg|png|gif|bmp|svg|webp)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern VIDEO_PATTERN = Pattern.compile("\\.(mp4|avi|mpg|mpeg|mov|wmv|flv|webm)$", Pattern.CASE_INSENSITIVE);

    public static int getMediaType(String mediaFilePath) {
        Matcher imageMatcher = IMAGE_PATTERN.matcher(mediaFilePath);
        if (imageMatcher.find()) {
            return 1;
        }
        Matcher videoMatcher = VIDEO_PATTERN.matcher(mediaFilePath);
        if (videoMatcher.find()) {
            return 2;
        }
        return 0;
    }
}
