/*
 * Starts one StubServer before a test class's tests and stops it after them, publishing its URL in
 * the app.baseUrl property that JobsTestSupport.call reads.
 */
package com.almefen.dating;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import server.StubServer;

/** A job test class against one server stand-in: on a free loopback port (the app's base URL) for the class, with fresh statics before each test. */
public abstract class ServerJobsTest {

    /**
     * Static because JUnit's class-level hooks are static; every test of a subclass reaches the
     * same server.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // Set after start, so the URL carries the port that was actually chosen.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startAfresh() throws Exception {
        JobsTestSupport.freshStatics();
    }
}
