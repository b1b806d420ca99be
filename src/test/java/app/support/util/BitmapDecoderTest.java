/*
 * Tests BitmapDecoder.decodeBase64Bitmap on PNGs built in memory. It checks the decoded size, and
 * checks that null, empty, padding-only and truncated input each give null. png writes the
 * signature and then the IHDR, IDAT and IEND chunks through chunk, which frames each one with its
 * length and CRC. pngBase64 wraps the result in Base64 for the decoder and for Example.
 */
package app.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {
    // A grey 8-bit PNG of the given size (each side under 256)
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width and height are big-endian ints with only the low byte set, hence the under-256
        // limit. Then come bit depth 8, colour type 0 (greyscale), and default compression, filter
        // and interlace.
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 0, 0, 0, 0});
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            // Each row is one filter-type byte plus width grey bytes, all zero; for example, 4x3
            // gives (4+1)*3 = 15 bytes before deflating.
            deflater.write(new byte[(width + 1) * height]);
        }
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data but not the length, as PNG requires.
        crc.update(type.getBytes());
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    static String pngBase64(int width, int height) throws Exception {
        return Base64.encodeToString(png(width, height), Base64.NO_WRAP);
    }

    @Test
    public void decodesPngToItsSize() throws Exception {
        Bitmap bitmap = BitmapDecoder.decodeBase64Bitmap(pngBase64(4, 3));
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    @Test
    public void givesNullForEmptyOrDamagedInput() throws Exception {
        byte[] png = png(4, 3);
        // Dropping the last 20 bytes removes IEND (12 bytes) plus IDAT's CRC and its last 4 data
        // bytes, so the image cannot be completed.
        String damaged = Base64.encodeToString(Arrays.copyOf(png, png.length - 20), Base64.NO_WRAP);
        assertNull(BitmapDecoder.decodeBase64Bitmap(null));
        assertNull(BitmapDecoder.decodeBase64Bitmap(""));
        assertNull(BitmapDecoder.decodeBase64Bitmap("===="));
        assertNull(BitmapDecoder.decodeBase64Bitmap(damaged));
    }
}
