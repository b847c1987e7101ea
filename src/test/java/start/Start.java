package start;

import org.junit.runner.JUnitCore;

import java.io.File;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (README): runs the app under Robolectric, the app's host here, through StartRun.
 * Steps come from -Dsteps="step;step;..." (see StartRun), screenshots go to target/screens/. It
 * starts the backend replacement (stubs/server) first.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // the backend replacement (stubs/server); it points the app's servers at this machine
        backend.BackendServer.startForApp(new File("stubs/server/data"), new File("target/server-store"));
        if (args.length > 0 && System.getProperty("steps") == null) {
            System.setProperty("steps", String.join(";", args));
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start: failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
