package com.dravelio.ring.health;

import java.io.IOException;

import standin.ai.InsightWorkflowServer;
import standin.ai.RecoveryChatServer;

/**
 * One recovery and one insight stand-in for the whole test JVM: the app's API clients keep the
 * base URL they were first built with, so the servers keep their ports (a stopped server is
 * started again on the same port).
 */
public final class AiStandIns {
    public static final RecoveryChatServer RECOVERY = new RecoveryChatServer();
    public static final InsightWorkflowServer INSIGHT = new InsightWorkflowServer();
    private static boolean recoveryUp;
    private static boolean insightUp;

    private AiStandIns() {
    }

    public static synchronized void recovery(boolean up) throws IOException {
        if (up && !recoveryUp) {
            System.setProperty("ring.recovery.url", RECOVERY.start());
        } else if (!up && recoveryUp) {
            RECOVERY.stop();
        }
        recoveryUp = up;
    }

    public static synchronized void insight(boolean up) throws IOException {
        if (up && !insightUp) {
            System.setProperty("ring.insight.url", INSIGHT.start());
        } else if (!up && insightUp) {
            INSIGHT.stop();
        }
        insightUp = up;
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Lets background work that has nothing to show for itself end: one second of idling. */
    public static void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
