/*
 * Builds an event report URL from a configured base address and sends it as a background HTTP GET.
 * send reads the base address from the system property named by URL_PROPERTY and does nothing when
 * it is unset or empty. Otherwise it adds the code and sub query parameters, plus any non-null
 * label, detail and extra, and queues the request on ThreadPools.singleExecutor. The response body
 * is never read, and failures are only logged.
 */
package app.support.event;

import app.support.util.Logger;
import app.support.util.ThreadPools;
import app.support.util.TimeoutConfig;

import android.net.Uri;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class EventSender {
    public static final String URL_PROPERTY = "app.support.event.url";

    // The three texts are optional: a null one is left out of the report.
    public static void send(int eventCode, String optionalLabel, String optionalDetail, int subCode, String optionalExtra) {
        String address = System.getProperty(URL_PROPERTY);
        // An unset property gives null, which isEmpty also treats as empty, so clearing the
        // property switches reporting off before anything is queued.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Uri.Builder builder = Uri.parse(address).buildUpon()
                .appendQueryParameter("code", String.valueOf(eventCode))
                .appendQueryParameter("sub", String.valueOf(subCode));
        appendIfPresent(builder, "label", optionalLabel);
        appendIfPresent(builder, "detail", optionalDetail);
        appendIfPresent(builder, "extra", optionalExtra);
        final String report = builder.build().toString();
        ThreadPools.singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The configured timeout is taken as seconds: for example, 10 becomes 10000
                    // ms, applied to both connect and read.
                    int timeout = (int) TimeUnit.SECONDS.toMillis(TimeoutConfig.getDefaultTimeout());
                    connection = (HttpURLConnection) new URL(report).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    // Asking for the response code is what actually sends the request and waits
                    // for the reply; the status value itself is ignored.
                    connection.getResponseCode();
                } catch (Throwable error) {
                    Logger.logThrowable(error.getMessage(), error);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private static void appendIfPresent(Uri.Builder builder, String name, String value) {
        if (value != null) {
            builder.appendQueryParameter(name, value);
        }
    }
}
