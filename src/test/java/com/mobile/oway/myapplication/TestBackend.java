/*
 * Starts one local backend per JVM, records its address in the oway.backend.url system property,
 * and makes Retrofit pick its Android platform before anything else loads it. waitUntil drains the
 * main looper while answers arrive on other threads. stub calls the backend directly over HTTP at
 * the recorded address.
 */
package com.mobile.oway.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import travelbackend.TravelBackend;

/**
 * Test support: one backend stand-in per test JVM (stubs/server), which AppConfig reaches through the
 * "oway.backend.url" system property, and a wait that lets the main looper run while calls are answered.
 * Call {@link #start()} before anything loads AppConfig (a @BeforeClass is enough).
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static synchronized void start() {
        // Runs on every call, but Class.forName initializes retrofit2.Platform only once per class
        // loader, so later calls change nothing.
        androidCallbacks();
        // A property that is already set means this JVM has a backend; synchronized stops two
        // callers from both starting one.
        if (System.getProperty("oway.backend.url") != null) {
            return;
        }
        try {
            // Port 0 lets the server take any free port, and the port it returns goes into the
            // URL.
            int port = TravelBackend.start(0);
            System.setProperty("oway.backend.url", "http://127.0.0.1:" + port + "/");
        } catch (Exception e) {
            throw new AssertionError("backend stand-in did not start", e);
        }
    }

    /**
     * Retrofit hands its callbacks to the main thread only on an Android VM, which it tells by the VM name;
     * under Robolectric that is the JVM's, so its platform is picked once here as on a device.
     */
    private static void androidCallbacks() {
        String vm = System.getProperty("java.vm.name");
        // The name must be changed before the class initializes, because initialization is when
        // the VM name is read.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestBackend.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // The name is restored in finally, so the real VM name comes back even when loading
            // fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Sets a deadline of 20 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so a condition that holds on the last
            // pass still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** A call to one of the stand-in's own /stub/ endpoints (the OTP a user was sent, a payment page's answer). */
    public static String stub(String method, String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("oway.backend.url")
                    + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            // Redirects are not followed, so a 3xx answer's own body is returned.
            c.setInstanceFollowRedirects(false);
            // Codes of 400 and above are read from the error stream, which can be null; the
            // returned body is then empty.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(out);
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(pathAndQuery, e);
        }
    }
}
