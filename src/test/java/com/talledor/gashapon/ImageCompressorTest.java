/*
 * Checks that compressToJpeg with true crops a 60 by 100 bitmap to a 60 by 60 JPEG.
 */
package com.talledor.gashapon;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    @Test
    public void tallBitmapBecomesASquareJpegAsWideAsIt() {
        byte[] jpeg = ImageCompressor.compressToJpeg(Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888), true);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills outWidth, outHeight and outMimeType from the
        // header and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(60, options.outWidth);
        assertEquals(60, options.outHeight);
    }
}
