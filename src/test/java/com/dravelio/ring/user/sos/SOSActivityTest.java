/*
 * The test binds a ring, opens SOSActivity and counts the frames the ring has received. It then
 * flips the SOS switch and waits until a new frame arrives. It checks the payload of the latest
 * frame and rebuilds the activity to confirm the switch is restored.
 */
package com.dravelio.ring.user.sos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.user.BoundRing;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SOS switch reaches the ring and shows again on reopening. */
@RunWith(RobolectricTestRunner.class)
public class SOSActivityTest {
    private BoundRing ring;

    @Before
    public void setUp() {
        ring = new BoundRing("C0:11:22:33:45:03").bindAndConnect();
    }

    @Test
    public void sosSwitchReachesTheRing() {
        SOSActivity activity = Robolectric.buildActivity(SOSActivity.class).setup().get();
        // Counting frames first makes the wait below succeed only on a frame sent after the switch
        // changed.
        int before = ring.link.getRing().getReceivedFrames().size();
        ((SwitchButton) activity.findViewById(R.id.sbtn_sos)).setChecked(true);
        BoundRing.waitFor(() -> ring.link.getRing().getReceivedFrames().size() > before);

        byte[] last = ring.link.getRing().getReceivedFrames().get(ring.link.getRing().getReceivedFrames().size() - 1);
        // The bytes from offset 6 to the end form the payload, and for the switch turned on they
        // must be exactly the single byte 1.
        assertArrayEquals(new byte[]{1}, java.util.Arrays.copyOfRange(last, 6, last.length));
        SOSActivity reopened = Robolectric.buildActivity(SOSActivity.class).setup().get();
        assertTrue(((SwitchButton) reopened.findViewById(R.id.sbtn_sos)).isChecked());
    }
}
