/*
 * Turns the command-line options into system properties, then runs AppLaunchSession as a JUnit
 * class so Robolectric can build its sandbox around it. It prints the trace of every failure and
 * exits with 0 on success or 1 otherwise. Options are read left to right, and an unknown option
 * exits at once with 2. AppLaunchSession reads the properties back, so the property names here
 * must match the ones it reads.
 */
package net.peltevel.video;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app on this machine (not a test): the replacement server, then the app under
 * Robolectric as Android starts it. Robolectric needs its sandbox, so this runs AppLaunchSession
 * through JUnit and hands it the options as system properties.
 *
 * Options:
 *   --seconds N       let the app run N s after each launch (default 5)
 *   --tap WHAT        tap, in order: an id name (ID#n: the n-th view with that id), text:TEXT (the
 *                     view showing TEXT), class:SimpleName (a view of that class), or "back";
 *                     repeatable, or several separated by commas
 *   --wait N          seconds to run after each tap (default 2)
 *   --relaunch        close the app afterwards and launch it again, as a later launch does
 *   --server-refuses  the server refuses every call
 *   --port N          the server's port (default: a free one)
 *   --out FILE        the screenshot (default target/app-screen.png)
 */
public class AppLauncher {
    public static void main(String[] args) {
        StringBuilder taps = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            // Only the presence of a following argument is checked. An option that needs a value
            // but comes last, such as a trailing "--seconds", falls through to the unknown-option
            // branch.
            String next = i + 1 < args.length ? args[i + 1] : null;
            if ("--seconds".equals(a) && next != null) {
                System.setProperty("launcher.seconds", args[++i]);
            } else if ("--wait".equals(a) && next != null) {
                System.setProperty("launcher.wait", args[++i]);
            } else if ("--tap".equals(a) && next != null) {
                // Each --tap is appended with a comma. So "--tap a --tap b,c" gives "a,b,c", the
                // same as a single comma-separated --tap, and the order is kept.
                taps.append(taps.length() > 0 ? "," : "").append(args[++i]);
            } else if ("--out".equals(a) && next != null) {
                System.setProperty("launcher.out", args[++i]);
            } else if ("--port".equals(a) && next != null) {
                System.setProperty("launcher.port", args[++i]);
            } else if ("--relaunch".equals(a)) {
                System.setProperty("launcher.relaunch", "true");
            } else if ("--server-refuses".equals(a)) {
                System.setProperty("launcher.refuse", "true");
            } else {
                System.err.println("unknown option " + a + "\nusage: AppLauncher [--seconds N] [--tap WHAT]..."
                        + " [--wait N] [--relaunch] [--server-refuses] [--port N] [--out FILE]");
                System.exit(2);
            }
        }
        // Set even when no --tap was given, so the property always exists, empty in that case.
        System.setProperty("launcher.taps", taps.toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppLaunchSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
