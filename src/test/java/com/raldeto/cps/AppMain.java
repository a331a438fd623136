package com.raldeto.cps;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs {@link AppStart} (the stub API server and the launcher activity under
 * Robolectric, the phone here) through JUnit, which is how Robolectric starts outside a test run.
 */
public class AppMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
