/*
 * JUnit rule whose users call serve and then point, in that order, because point reads the port of
 * the running server; after clears the property and stops the server even if serve never ran.
 */
package com.syvetor.drama.main;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;

/** A server on this machine for the host setting (drama.host); after the test it is stopped and the setting cleared. */
public final class LocalHost extends ExternalResource {

    private HttpServer server;

    /** Starts the server; [handler] answers every request. */
    public void serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free loopback port, which point reads back; a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
    }

    /** Points the host setting at the server. */
    public void point() {
        System.setProperty("drama.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("drama.host");
        if (server != null) {
            // stop(0) closes the server at once, without waiting for exchanges still in progress.
            server.stop(0);
        }
    }
}
