/*
 * Starts every server stand-in on 127.0.0.1 (account, meditation content, customer-service state,
 * firmware, Strava, GoMore licence (always refuses), insight and recovery AI) and points the app
 * at them through the system properties its clients read. Used by the start command; call
 * startAll() before the app's first screen, stopAll() at the end.
 */
package standin;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.account.AccountServer;
import standin.ai.InsightWorkflowServer;
import standin.ai.RecoveryChatServer;
import standin.customer.CustomerServiceServer;
import standin.firmware.FirmwareServer;
import standin.gomore.GomoreLicenceServer;
import standin.meditation.MeditationContentServer;
import standin.strava.StravaServer;

public class StandInServers {
    public final AccountServer account = new AccountServer();
    public final MeditationContentServer meditation = new MeditationContentServer();
    public final CustomerServiceServer customerService = new CustomerServiceServer();
    public final FirmwareServer firmware = new FirmwareServer();
    public final StravaServer strava = new StravaServer();
    public final GomoreLicenceServer gomore = new GomoreLicenceServer();
    public final InsightWorkflowServer insight = new InsightWorkflowServer();
    public final RecoveryChatServer recovery = new RecoveryChatServer();

    private final Map<String, String> urls = new LinkedHashMap<>();

    /** Starts all stand-ins and sets ring.*.url; returns the property → URL map. */
    public Map<String, String> startAll() throws IOException {
        set("ring.account.url", account.start());
        set("ring.meditation.url", meditation.start());
        set("ring.customerservice.url", customerService.start());
        set("ring.firmware.url", firmware.start());
        set("ring.strava.url", strava.start());
        set("ring.gomore.url", gomore.start());
        set("ring.insight.url", insight.start());
        set("ring.recovery.url", recovery.start());
        return new LinkedHashMap<>(urls);
    }

    public void stopAll() {
        account.stop();
        meditation.stop();
        customerService.stop();
        firmware.stop();
        strava.stop();
        gomore.stop();
        insight.stop();
        recovery.stop();
        for (String property : urls.keySet()) {
            System.clearProperty(property);
        }
        urls.clear();
    }

    private void set(String property, String url) {
        System.setProperty(property, url);
        urls.put(property, url);
    }
}
