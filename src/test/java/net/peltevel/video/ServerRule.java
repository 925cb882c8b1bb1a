/*
 * A JUnit rule around each test. before() starts the server on a port the system picks, with data
 * from stubs/server/data.json, then points ApiUrls.baseUrl and the JVM proxy properties at it.
 * after() clears the proxy properties and stops the server, so the next test starts a new one.
 */
package net.peltevel.video;

import java.nio.file.Paths;

import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.server.ReplacementServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the replacement server on a free port and points the app's ApiUrls.baseUrl at it, and
 * the JVM's HTTP proxy too: the Sina short URL and the Baidu feedback reach it that way.
 */
public class ServerRule extends ExternalResource {
    private ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        server = ReplacementServer.start(0, Paths.get("stubs/server/data.json"));
        ApiUrls.baseUrl = server.baseUrl();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is read back from the server because 0 only asks the system to choose
        // one.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    public ReplacementServer server() {
        return server;
    }
}
