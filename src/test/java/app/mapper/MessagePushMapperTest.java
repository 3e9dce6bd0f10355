/*
 * Syncs the MessagePushMapper singleton from a MessagePushEntity, then asks for the ring message
 * type of package names. An enabled app maps to its own type and a disabled one to null. A package
 * the mapper does not know maps to TYPE_OTHERS only while others are enabled.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Only the apps the user let through reach the ring, each as its own message type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagePushMapperTest {

    @Test
    public void enabledAppsMapToTheirRingTypes() {
        MessagePushEntity entity = new MessagePushEntity();
        entity.setWechatEnable(true);
        entity.setTwitterEnable(false);
        entity.setOthersEnable(false);
        // Each test syncs its own entity into the shared singleton before asking.
        MessagePushMapper.getInstance().sync(entity);

        // The enabled package maps to type 2.
        assertEquals(Integer.valueOf(2), MessagePushMapper.getInstance().getMessageType("com.tencent.mm"));
        assertNull(MessagePushMapper.getInstance().getMessageType("com.twitter.android"));
        // With others disabled, an unknown package gets null.
        assertNull(MessagePushMapper.getInstance().getMessageType("org.example.unknown"));
    }

    @Test
    public void unknownAppsCountAsOtherApps() {
        MessagePushEntity entity = new MessagePushEntity();
        entity.setOthersEnable(true);
        MessagePushMapper.getInstance().sync(entity);

        assertEquals(Integer.valueOf(MessagePushMapper.TYPE_OTHERS),
                MessagePushMapper.getInstance().getMessageType("org.example.unknown"));
        // Flags left unset count as disabled, so this package now maps to null.
        assertNull(MessagePushMapper.getInstance().getMessageType("com.tencent.mm"));
    }
}
