/*
 * Turns a Base64 string into a Bitmap, returning null when the input is empty, is not valid Base64
 * or cannot be decoded as an image.
 */
package app.support.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class BitmapDecoder {
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        if (!TextUtils.isEmpty(base64Data)) {
            try {
                byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                // An empty decode result is rejected before it reaches BitmapFactory.
                if (bytes != null && bytes.length > 0) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                return null;
            } catch (Throwable th) {
            }
        }
        return null;
    }
}
