/*
 * Wraps MeditationApi calls by adding the current language from LanguageUtil and unwrapping each
 * BaseResponseBean, so subscribers receive only the data or an error. A response is unwrapped only
 * when it is non-null, carries the expected success code and has data. Otherwise
 * NetworkErrorException is thrown inside map, and RxJava delivers it to onError.
 */
package com.dravelio.ring.health.meditation.base;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.dravelio.ring.health.meditation.model.BaseResponseBean;
import com.dravelio.ring.health.meditation.model.MeditationTagResp;
import com.dravelio.ring.health.meditation.model.online.OnlineClassResp;

import util.LanguageUtil;

import io.reactivex.Observable;

import java.util.List;

public class MeditationRepository {

    private final MeditationApi apiService;

    public MeditationRepository() {
        apiService = MeditationApiProvider.getInstance().getApiService();
    }

    public Observable<OnlineClassResp> getOnlineClass(int id) {
        String language = LanguageUtil.getLanguage();
        return apiService.getProgramDetail(id, language).map(MeditationRepository::toOnlineClass);
    }

    public Observable<List<MeditationTagResp>> getTagList() {
        String language = LanguageUtil.getLanguage();
        // Always asks for the first page with 15 entries per page.
        return apiService.getProgramTypeList(language, "1","15").map(MeditationRepository::toTagList);

    }

    private static OnlineClassResp toOnlineClass(BaseResponseBean<OnlineClassResp> bean) throws Exception {
        // For program detail, success means code 2000; a null bean, any other code or null data
        // becomes an error.
        if (bean != null && bean.getCode() == 2000 && bean.getData() != null) {
            return bean.getData();
        } else {
            throw new NetworkErrorException("net error");
        }
    }

    private static List<MeditationTagResp> toTagList(BaseResponseBean<List<MeditationTagResp>> bean) throws Exception {
        Log.d("TAG", "Entered map method");
        // For the tag list, success means code 200; a null bean, any other code or null data
        // becomes an error.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            return bean.getData();
        } else {
            throw new NetworkErrorException("net error");
        }
    }

}
