package net.peltevel.video;

import java.nio.file.Paths;

import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.server.ReplacementServer;

import org.junit.rules.ExternalResource;

/** Starts the replacement server on a free port and points the app's ApiUrls.baseUrl at it. */
public class ServerRule extends ExternalResource {
    private ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        server = ReplacementServer.start(0, Paths.get("stubs/server/data.json"));
        ApiUrls.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ReplacementServer server() {
        return server;
    }
}
