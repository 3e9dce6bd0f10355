/*
 * Chooses which guide screen to show from CycleGuideStatus.isSetupDone and publishes the choice
 * through LiveData. When a guide is requested and setup is not done, openGuide posts a setting
 * fragment on the stream returned by getFragment and false on the one returned by
 * getSetupFinished; otherwise it posts true on getSkipSetup. showGuideFragment posts the setting
 * fragment when setup is done and the first guide fragment when it is not.
 */
package app.dorlalor;

import androidx.lifecycle.MutableLiveData;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.health.dorlalor.PhysiologicalGuideFirstFragment;
import com.dravelio.ring.health.dorlalor.PhysiologicalGuideSettingFragment;

import cycle.CycleGuideStatus;

public class PhysiologicalGuideViewModel {

    private MutableLiveData<BaseVbFragment> setupFinishedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> fragmentLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> skipSetupLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSetupFinished() {
        return fragmentLiveData;
    }

    public MutableLiveData<BaseVbFragment> getFragment() {
        return setupFinishedLiveData;
    }

    public MutableLiveData<Boolean> getSkipSetup() {
        return skipSetupLiveData;
    }


    public void openGuide(boolean needGuide) {

        if (needGuide && !CycleGuideStatus.isSetupDone()) {
            PhysiologicalGuideSettingFragment fragment = PhysiologicalGuideSettingFragment.newInstance();
            setupFinishedLiveData.postValue(fragment);
            fragmentLiveData.postValue(false);
        } else {
            skipSetupLiveData.postValue(true);
        }
    }

    public void showGuideFragment() {

        BaseVbFragment fragment;
        if (CycleGuideStatus.isSetupDone()) {
            fragment = PhysiologicalGuideSettingFragment.newInstance();
        } else {
            fragment = PhysiologicalGuideFirstFragment.newInstance();
        }
        setupFinishedLiveData.postValue(fragment);
    }
}
