package com.dravelio.ring.health.dorlalor;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPhysiologicalGuideFirstBinding;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalSettingFinishEvent;

public class PhysiologicalGuideFirstFragment extends BaseVbFragment<FragmentPhysiologicalGuideFirstBinding> {

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PhysiologicalGuideFirstFragment.
     */
    public static PhysiologicalGuideFirstFragment newInstance() {
        return new PhysiologicalGuideFirstFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so coming back to this page re-enables the host's button with
        // the start label and sets canProceed to true.
        RingApplication.eventViewModel.settingFinishEvent.postValue(new PhysiologicalSettingFinishEvent(false));
    }

    @Override
    protected void initBinding() {
    }

    @Override
    protected void loadData() {

    }

}
