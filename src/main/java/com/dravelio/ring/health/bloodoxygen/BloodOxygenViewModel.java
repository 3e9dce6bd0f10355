/*
 * Holds the blood oxygen record shown by BloodOxygenStatisticsFragment. loadEntity fetches either
 * the newest record or one by id from BloodOxygenRepository and publishes it through liveEntity.
 * When nothing is found, it publishes nothing.
 */
package com.dravelio.ring.health.bloodoxygen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import app.repository.BloodOxygenRepository;

public class BloodOxygenViewModel extends ViewModel {

    private final MutableLiveData<BloodOxygenEntity> liveEntity = new MutableLiveData<>();

    private void postEntity(BloodOxygenEntity entity) {
        // setValue delivers synchronously to active observers, and LiveData requires it to be
        // called on the main thread.
        liveEntity.setValue(entity);
    }

    public void loadEntity(long recordId) {
        BloodOxygenEntity entity;
        BloodOxygenRepository repository = new BloodOxygenRepository();
        // -1 is the sentinel for "latest". Any other value, including 0, is looked up as a record
        // id.
        if (recordId == -1) {
            entity = repository.getLatest();
        } else {
            entity = repository.findById(recordId);
        }
        if (entity == null) {
            // A missing record leaves the previous value in place, so observers see no change.
            return;
        }
        postEntity(entity);
    }

    public MutableLiveData<BloodOxygenEntity> getLiveEntity() {
        return liveEntity;
    }
}
