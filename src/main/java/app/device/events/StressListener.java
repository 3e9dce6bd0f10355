/*
 * Stores stress readings from the band. History lists are imported in bulk. A live reading in
 * range is checked for duplicates, then saved and posted. An out-of-range reading posts an entity
 * carrying only the date, so the UI still updates.
 */
package app.device.events;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;

import java.util.Date;
import java.util.List;

import app.repository.StressRepository;

import logger.Logger;

public class StressListener implements CRPStressChangeListener {

    @Override
    public void onHistoryStressChange(List<CRPHistoryStressInfo> list) {
        // Calls list.size(), so the list must be non-null.
        Logger.debug("onHistoryStressChange: " + list.size());
        StressRepository stressEntityManager = new StressRepository();
        stressEntityManager.importHistory(list);

    }

    @Override
    public void onStressChange(int stress) {
        Logger.debug("onStressChange: " + stress);
        // Only values from 1 to 249 are stored. 0 or anything outside that range takes the else
        // branch.
        if (stress > 0 && stress < 250) {
            StressEntity stressEntity = new StressEntity();
            stressEntity.setDate(new Date());
            stressEntity.setStress(stress);
            // 避免重复数据，如果更新过于频繁
            StressRepository stressRepository = new StressRepository();
            // A fresh repository is created per reading. Duplicates are neither saved nor posted.
            if (!stressRepository.isDuplicateEntity(stressEntity)) {
                stressRepository.save(stressEntity);
                RingApplication.eventViewModel.stress.postValue(stressEntity);
            }
        } else {
            // 穿戴时间较短时，数据返回0，需要更新UI
            StressEntity stressEntity = new StressEntity();
            stressEntity.setDate(new Date());
            RingApplication.eventViewModel.stress.postValue(stressEntity);
        }
    }
}
