/*
 * Computes digests of a string or of a file's contents and renders the digest bytes as text
 * through a 16-entry lookup table. Each method gets a MessageDigest by a decoded algorithm name
 * and hands the digest to bytesToHex, which calls byteToHex once per byte. Failures are swallowed:
 * the string method returns null and the file method returns an empty string.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;
import app.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * Sixteen entries indexed by a 4-bit value; byteToHex takes one entry for the high nibble and
     * one for the low.
     */
    public static final String[] hexDigits = {SecondaryStringDecoder.decode(new byte[0], 172), StringDecoder.decode(new byte[0], 143), StringDecoder.decode(new byte[0], 223), SecondaryStringDecoder.decode(new byte[0], 34), StringDecoder.decode(new byte[0], 134), SecondaryStringDecoder.decode(new byte[0], 100), SecondaryStringDecoder.decode(new byte[0], 131), SecondaryStringDecoder.decode(new byte[0], 17), StringDecoder.decode(new byte[0], 117), SecondaryStringDecoder.decode(new byte[0], 205), StringDecoder.decode(new byte[0], 248), StringDecoder.decode(new byte[0], 223), SecondaryStringDecoder.decode(new byte[0], 40), StringDecoder.decode(new byte[0], 197), StringDecoder.decode(new byte[0], 134), SecondaryStringDecoder.decode(new byte[0], 209)};

    public static String md5Text(String input) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(SecondaryStringDecoder.decode(new byte[0], 75));
            // Any failure here, including a null input, leaves the result null.
            md.update(input.getBytes(StringDecoder.decode(new byte[0], 69)));
            result = bytesToHex(md.digest());
        } catch (Exception e) {
        }
        return result;
    }

    public static String md5File(File file) {
        // A null or missing file gives an empty string rather than null.
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[0], 117));
            fis = new FileInputStream(file);
            // Reading in 16 KB chunks keeps large files from being loaded whole.
            byte[] buf = new byte[16384];
            while (true) {
                int len = fis.read(buf);
                // Any count that is not positive is treated as end of file and ends the loop.
                if (len > 0) {
                    md.update(buf, 0, len);
                } else {
                    String hex = bytesToHex(md.digest());
                    try {
                        fis.close();
                    } catch (Exception e) {
                    }
                    return hex;
                }
            }
        } catch (Exception e2) {
            // On an I/O or digest error, the stream is closed if it was opened and an empty string
            // is returned.
            if (fis == null) {
                return "";
            }
            try {
                fis.close();
                return "";
            } catch (Exception e3) {
                return "";
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the stream, then propagate.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }
    }

    public static String byteToHex(byte bt) {
        int n = bt;
        // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example, byte -1
        // becomes 255, which gives indexes 15 and 15.
        if (n < 0) {
            n += 256;
        }
        return hexDigits[n / 16] + hexDigits[n % 16];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }
}
