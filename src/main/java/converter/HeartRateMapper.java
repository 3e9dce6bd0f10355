package converter;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import java.util.Date;

/**
 * Turns a heart-rate reading from the ring into a record stamped now. The ring reports a failed
 * measurement as 0 (or 255, all bits set); those give null.
 */
public class HeartRateMapper {
    public static HeartRateEntity toHeartRateEntity(int heartRate) {
        if (heartRate <= 0 || heartRate >= 255) {
            return null;
        }
        HeartRateEntity entity = new HeartRateEntity();
        entity.setDate(new Date());
        entity.setHeartRate(heartRate);
        return entity;
    }
}
