/*
 * Checks that HttpRequest.resolve moves a corp-api address onto the host named by the payhub.url
 * system property, keeping the first host label as the leading path segment plus the path and
 * query. The Maps address, and any address once the property is cleared, come back unchanged.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class HttpRequestTest {

    /**
     * Read when JUnit builds the instance, before a test changes the property, so restore() can
     * put back the value the run started with.
     */
    private final String saved = System.getProperty("payhub.url");

    @After
    public void restore() {
        if (saved == null) System.clearProperty("payhub.url");
        else System.setProperty("payhub.url", saved);
    }

    @Test
    public void moduleHostFollowsThePayhubSetting() {
        System.setProperty("payhub.url", "http://127.0.0.1:18088/");
        assertEquals("http://127.0.0.1:18088/corp-api/fpcorporateservice/api/cms/get/corporate/data/189?x=1",
                HttpRequest.resolve("https://corp-api.example/fpcorporateservice/api/cms/get/corporate/data/189?x=1"));
        assertEquals("https://maps.googleapis.com/x", HttpRequest.resolve("https://maps.googleapis.com/x"));
    }

    @Test
    public void addressesStayAsWrittenWithoutTheSetting() {
        System.clearProperty("payhub.url");
        assertEquals("https://corp-api.example/fpcorporateservice/x", HttpRequest.resolve("https://corp-api.example/fpcorporateservice/x"));
    }
}
