/*
 * Checks that EventReporter's reports reach the address held in EventSender.URL_PROPERTY and stop
 * once it is cleared, using a local HTTP server bound to a free port.
 */
package app.support.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.support.util.EventReporter;
import app.support.util.ThreadPools;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {
    @Test
    public void reportsReachTheSetAddressOnly() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            received.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(EventSender.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
            EventReporter.reportCode(5);
            // reportCode(5) arrives as code 5 with sub 0. poll waits up to ten seconds because the
            // request runs on another thread.
            assertEquals("code=5&sub=0", received.poll(10, TimeUnit.SECONDS));

            System.clearProperty(EventSender.URL_PROPERTY);
            EventReporter.reportCode(6);
            // Waiting on an empty task on the same single-thread executor ensures any report
            // queued before it has finished, so the empty check cannot pass too early.
            ThreadPools.singleExecutor.submit(() -> { }).get();
            assertTrue(received.isEmpty());
        } finally {
            // Cleared again here so that a failed assertion does not leave the address set for
            // later tests.
            System.clearProperty(EventSender.URL_PROPERTY);
            server.stop(0);
        }
    }
}
