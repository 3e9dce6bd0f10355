/*
 * Tests that each settings repository reads back what was saved, and that the band config row can
 * be found by two of its text fields and deleted by its band id. Before each test, the database is
 * initialized against the Robolectric application. The first test covers the user, heart rate
 * alert, message push, reminder and device scan tables, re-saving rows and reading them through
 * fresh repository instances. The band config test builds one row with the full constructor.
 */
package app.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.entity.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import repository.PhysiologicalRemindRepository;

import app.db.DatabaseInitializer;

/** The settings tables keep one current row each, and the band config is found by its key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRepositoryTest {

    /**
     * Runs before each test, so both tests work on a database DatabaseInitializer has already set
     * up.
     */
    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsRowsAreReadBack() {
        UserRepository users = new UserRepository();
        UserEntity user = new UserEntity();
        user.setHeightCm(170);
        user.setGender(1);
        users.save(user);
        // findFirst returns the saved row, which is then changed and saved again.
        UserEntity stored = users.findFirst();
        stored.setWeightKg(65);
        users.save(stored);
        // A fresh repository must see the new weight of 65 and still the height of 170. Saving the
        // changed row therefore updates it and keeps the fields it did not touch.
        assertEquals(65, (int) new UserRepository().findFirst().getWeightKg());
        assertEquals(170, (int) new UserRepository().findFirst().getHeightCm());

        HeartRateAlertRepository alerts = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = new HeartRateAlertEntity();
        alert.setEnable(true);
        alert.setHr(150);
        alerts.save(alert);
        assertEquals(150, (int) alerts.getLatest().getHr());

        MessagePushRepository pushes = new MessagePushRepository();
        MessagePushEntity push = new MessagePushEntity();
        push.setPhoneEnable(true);
        push.setWechatEnable(false);
        pushes.save(push);
        push.setMessageEnable(true);
        // The same entity is saved twice, the second time with messageEnable set. loadCurrent must
        // reflect both saves.
        pushes.save(push);
        assertTrue(pushes.loadCurrent().getMessageEnable());
        assertFalse(pushes.loadCurrent().getWechatEnable());

        PhysiologicalRemindRepository reminders = new PhysiologicalRemindRepository();
        // loadReminder returns an entity even when nothing is stored, and its null id marks it as
        // not yet saved.
        PhysiologicalRemindEntity reminder = reminders.loadReminder();
        assertNull(reminder.getId());
        reminder.setMenstrual(true);
        reminder.setHour(8);
        reminder.setMinute(30);
        reminders.saveReminder(reminder);
        // Reading through a new repository shows the reminder was written to the database, not
        // just held in the instance.
        assertEquals(30, (int) new PhysiologicalRemindRepository().loadReminder().getMinute());

        DeviceScanRepository scans = new DeviceScanRepository();
        scans.saveScanRecord("R02", "AA:BB", new byte[]{2, 1, 6});
        // A second record for the same address must replace the first: {2, 1, 5} is read back, not
        // {2, 1, 6}.
        scans.saveScanRecord("R02", "AA:BB", new byte[]{2, 1, 5});
        assertArrayEquals(new byte[]{2, 1, 5}, scans.getScanRecord("AA:BB"));
        // An address that was never saved gives null.
        assertNull(scans.getScanRecord("CC:DD"));
    }

    @Test
    public void bandConfigIsFoundByFirmwareTypeAndName() {
        BandConfigRepository configs = new BandConfigRepository();
        // The arguments include band id 7, the texts "R02" and "R02_V1", and pid 12.
        configs.save(new BandConfigEntity(null, 7, "R02", "R02_V1", "logo", "#fff", 1L, 1, "nrf", 12, new byte[]{1, 2}));
        // findByAddress is called with the fourth constructor argument, "R02_V1", and must find
        // this row's pid of 12.
        assertEquals(12, configs.findByAddress("R02_V1").getPid());
        // findFirstByName uses the third argument, "R02".
        assertEquals(7, (int) configs.findFirstByName("R02").getBandId());
        // deleteById takes the band id 7, and afterwards the lookup by "R02_V1" finds nothing.
        configs.deleteById(7);
        assertNull(configs.findByAddress("R02_V1"));
    }
}
