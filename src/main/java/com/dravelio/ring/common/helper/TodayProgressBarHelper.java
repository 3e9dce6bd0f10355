/*
 * Tracks which InfoType values have been requested and which have been answered, in a lazily
 * created singleton. Callers record requests with addRequestInfoType and report arrivals with
 * updateProgress, which stores the type and posts it to the shared event view model's
 * infoTypeEvent. Callers then compare the two counts to measure progress; the two lists are
 * cleared independently.
 */
package com.dravelio.ring.common.helper;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.List;

import logger.Logger;

public class TodayProgressBarHelper {

    private static TodayProgressBarHelper instance;
    /**
     * Both lists act as sets, because the add methods skip a type already present, so each holds
     * at most seven entries, one per InfoType.
     */
    private List<InfoType> requestInfoTypes = new ArrayList<>();
    private List<InfoType> responseInfoTypes = new ArrayList<>();

    private TodayProgressBarHelper() {
    }

    public static TodayProgressBarHelper getInstance() {
        if (instance == null) {
            synchronized (TodayProgressBarHelper.class) {
                if (instance == null) {
                    instance = new TodayProgressBarHelper();
                }
            }
        }
        return instance;
    }

    public void addRequestInfoType(InfoType infoType) {
        if (requestInfoTypes != null && !requestInfoTypes.contains(infoType)) {
            requestInfoTypes.add(infoType);
            Logger.log("addRequestInfoType  infoType: " + infoType + " size: " + requestInfoTypes.size());
        }
    }

    /**
     * Returns true only the first time a type is added since the last clear, and false for a
     * repeat.
     */
    public boolean addResponseInfoType(InfoType infoType) {
        if (responseInfoTypes != null && !responseInfoTypes.contains(infoType)) {
            responseInfoTypes.add(infoType);
            Logger.log("addResponseInfoType  infoType: " + infoType + " size: " + responseInfoTypes.size());
            return true;
        }
        return false;
    }

    public void clearRequestInfoTypes() {
        requestInfoTypes.clear();
    }

    public void clearResponseInfoTypes() {
        responseInfoTypes.clear();
    }

    public int getRequestInfoTypeCount() {
        if (requestInfoTypes == null) {
            return 0;
        }
        return requestInfoTypes.size();
    }

    public int getResponseInfoTypeCount() {
        if (responseInfoTypes == null) {
            return 0;
        }
        return responseInfoTypes.size();
    }

    // True when recovery is the only requested type still without a response.
    public boolean isRecoveryInProgress() {
        if (requestInfoTypes != null && responseInfoTypes != null) {
            // Example: requests ACTIVITY, SLEEP and RECOVERY with responses ACTIVITY and SLEEP
            // give 3 - 2 = 1, and RECOVERY is unanswered, so the result is true; once RECOVERY
            // arrives the sizes are equal and the result is false.
            if (requestInfoTypes.contains(InfoType.RECOVERY) && requestInfoTypes.size() - responseInfoTypes.size() == 1) {
                if (!responseInfoTypes.contains(InfoType.RECOVERY)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateProgress(InfoType infoType) {
        Logger.log("updateProgress  infoType: " + infoType);
        // The boolean from addResponseInfoType is ignored, so the event is posted even for a type
        // already recorded.
        addResponseInfoType(infoType);
        RingApplication.eventViewModel.infoTypeEvent.postValue(infoType);
    }

    public enum InfoType {
        ACTIVITY,
        STEP,
        SLEEP,
        HEART_RATE,
        HRV,
        BLOOD_OXYGEN,
        RECOVERY
    }

}
