package com.obvoria.testutil;

import org.junit.rules.ExternalResource;

/**
 * Use as {@code @Rule public final StandInRule backend = new StandInRule();}: starts the stand-in
 * backend once per JVM and restores its seeded state before each test.
 */
public class StandInRule extends ExternalResource {

    @Override
    protected void before() {
        // start comes first: reset calls the server, and start checks that URLs points at it.
        TestBackend.start();
        TestBackend.reset();
    }
}
