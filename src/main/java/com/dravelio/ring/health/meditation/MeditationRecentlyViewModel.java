/*
 * AndroidViewModel that receives the Application and keeps a private MutableLiveData list of
 * ClassesHistoryEntity rows.
 */
package com.dravelio.ring.health.meditation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;

import java.util.List;

public class MeditationRecentlyViewModel extends AndroidViewModel {

    /**
     * Created with no value, so it holds null until a list is set.
     */
    private final MutableLiveData<List<ClassesHistoryEntity>> recentlyClasses = new MutableLiveData<>();

    public MeditationRecentlyViewModel(@NonNull Application application) {
        super(application);
    }

}
