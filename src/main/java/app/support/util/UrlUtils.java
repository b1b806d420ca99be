/*
 * Sorts URL strings by scheme and checks a URL's host against a set of allowed hosts, using
 * Uri.parse for both.
 */
package app.support.util;

import app.strings.SecondaryStringDecoder;
import app.strings.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

public class UrlUtils {
    public static boolean isWebUrl(String url) {
        return isWebUri(Uri.parse(url));
    }

    public static boolean isNonWebUrl(String url) {
        // Null or empty text is not counted as a non-web URL.
        return !TextUtils.isEmpty(url) && !isWebUrl(url);
    }

    public static boolean isHostAllowed(String url, Collection<String> allowedHosts) {
        try {
            boolean result = false;
            if (!TextUtils.isEmpty(url) && allowedHosts != null && allowedHosts.size() > 0) {
                String host = Uri.parse(url).getHost();
                // Matching uses the collection's own contains; a URL with no host yields a null
                // host, which matches only if the collection accepts null.
                if (allowedHosts.contains(host)) {
                    result = true;
                }
            }
            return result;
        } catch (Throwable error) {
            Logger.logThrowable(error.getMessage(), error);
            return false;
        }
    }

    public static boolean isWebUri(Uri uri) {
        // The scheme is compared case-insensitively against two decoded names; a URI with no
        // scheme is not a web URI.
        return uri != null && uri.getScheme() != null && (uri.getScheme().equalsIgnoreCase(SecondaryStringDecoder.decode(new byte[0], 124)) || uri.getScheme().equalsIgnoreCase(StringDecoder.decode(new byte[0], 155)));
    }
}
