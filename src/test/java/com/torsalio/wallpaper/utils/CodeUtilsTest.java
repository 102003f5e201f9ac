/*
 * Checks that CodeUtils.createCode draws a bitmap that ZXing's QRCodeReader reads back to exactly
 * the link it was given.
 */
package com.torsalio.wallpaper.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The invite and card screens' QR code scans back to the link the server gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeUtilsTest {

    @Test
    public void qrCodeDecodesToItsLink() throws Exception {
        String url = "http://api.example:7004/invite?code=A1B2C3";
        Bitmap bitmap = CodeUtils.createCode(RuntimeEnvironment.getApplication(), url);
        // ZXing works on a flat ARGB array, so the whole bitmap is copied out row by row, with the
        // stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white before the reader looks for the
        // code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // decode throws when it finds no code, which also fails the test.
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }
}
