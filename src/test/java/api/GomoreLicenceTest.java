/*
 * Sends the licence-key request to a local key server. setUp points ServiceApi at that server, and
 * tearDown stops the server and clears the base URL.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gomore.GomoreLicenceServer;

/**
 * The GoMore key is a licence: the key server refuses, and the app gets no key for the ring.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GomoreLicenceTest {
    private final GomoreLicenceServer server = new GomoreLicenceServer();

    @Before
    public void setUp() throws Exception {
        // server.start() returns the base URL that the API client is pointed at.
        ServiceApi.setBaseUrl(server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        ServiceApi.setBaseUrl(null);
    }

    @Test
    public void keyRequestIsRefused() {
        // blockingFirst waits for the first emission, so the assertions run only after the answer
        // has arrived.
        GomoreAuthCodeEntity answer = ServiceApi.getInstance().service()
                .fetchAuthCode("YOUR_GOMORE_APP_ID", "YOUR_GOMORE_APP_KEY", "1234ABCD")
                .blockingFirst();

        // A refusal is any nonzero status with no key. Exactly one request must reach the server,
        // so no retry is made.
        assertNotEquals(0, answer.getStatus());
        assertNull(answer.getKey());
        assertEquals(1, server.getRequestCount());
    }
}
