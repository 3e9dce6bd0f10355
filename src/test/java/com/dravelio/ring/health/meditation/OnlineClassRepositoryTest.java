/*
 * Starts one local meditation content server for the whole class and points the app at it through
 * a system property. It then checks what MeditationRepository's RxJava streams yield for a stored
 * programme, for the tag list and for an unknown id. Each test reads its result with
 * blockingFirst, so every call finishes before its assertions run.
 */
package com.dravelio.ring.health.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravelio.ring.health.meditation.base.MeditationRepository;
import com.dravelio.ring.health.meditation.model.MeditationTagResp;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.dravelio.ring.health.meditation.model.online.OnlineClassResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.meditation.MeditationContentServer;

/** Online classes come from the content server; an unknown class is an error, not an empty class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineClassRepositoryTest {
    private static final MeditationContentServer SERVER = new MeditationContentServer();
    private static int sleepId;

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the server's base URL. The property is set before any test builds a
        // repository, and the audio URL assertions expect this local address.
        System.setProperty("ring.meditation.url", SERVER.start());
        // addProgram returns the id the server gives the programme. The id is kept in a static
        // field because @BeforeClass runs before any test instance exists. Sleep is added first,
        // which is the order the tag-list test expects.
        sleepId = SERVER.addProgram("Sleep", "Body scan", "<p>Lie down and relax.</p>", "Breathe slowly", 10);
        SERVER.addProgram("Focus", "Counting breaths", "<p>Count to ten.</p>", "", 5);
    }

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    @Test
    public void programmeDetailBecomesAPlayableClass() {
        OnlineClassResp resp = new MeditationRepository().getOnlineClass(sleepId).blockingFirst();
        OnlineClassBean bean = OnlineClassBean.convert(resp);
        assertEquals("Body scan", bean.getTitle());
        assertEquals(10, bean.getDuration());
        assertTrue(bean.getAudioUrl().startsWith("http://127.0.0.1:"));
        assertTrue(bean.getAudioUrl().endsWith("/audio/" + sleepId + ".wav"));
    }

    @Test
    public void typeListGroupsProgrammes() {
        List<MeditationTagResp> tags = new MeditationRepository().getTagList().blockingFirst();
        assertEquals(2, tags.size());
        assertEquals("Sleep", tags.get(0).getName());
        assertEquals(sleepId, tags.get(0).getPrograms().get(0).getId());
    }

    @Test(expected = RuntimeException.class)
    public void unknownProgrammeIsAnError() {
        // No programme has id 9999. blockingFirst rethrows the stream's error, so the test passes
        // only when the repository fails rather than emitting an empty class.
        new MeditationRepository().getOnlineClass(9999).blockingFirst();
    }
}
