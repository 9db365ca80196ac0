package com.obvoria.testutil;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.StandInServer;

/**
 * Surefire run listener (property "listener") that starts the stand-in backend and sets
 * payhub.url before any test class runs, so no test can initialise URLs with the written hosts.
 */
public class StandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        String given = System.getProperty("payhub.url");
        // A payhub.url given from outside is used when no backend address is set yet. A server
        // starts here only when neither is set.
        if (System.getProperty(TestBackend.URL_PROPERTY) == null && given != null && !given.isEmpty()) {
            // a stand-in started by hand (README "Start"): use it
            System.setProperty(TestBackend.URL_PROPERTY, given);
        } else if (System.getProperty(TestBackend.URL_PROPERTY) == null) {
            StandInServer server = new StandInServer();
            server.setEchoLog(Boolean.getBoolean("standin.echo"));
            // Port 0 takes any free port, and baseUrl() reports the one chosen.
            server.start(0);
            // Stops the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            System.setProperty(TestBackend.URL_PROPERTY, server.baseUrl());
            System.setProperty("payhub.url", server.baseUrl());
        }
    }
}
