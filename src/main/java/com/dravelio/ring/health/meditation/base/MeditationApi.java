/*
 * Declares the Retrofit endpoints for meditation programs, each returning an RxJava Observable of
 * a BaseResponseBean wrapper. One fetches a program's detail by numeric id and the other a page of
 * program types; both send a language query value.
 */
package com.dravelio.ring.health.meditation.base;

import com.dravelio.ring.health.meditation.model.BaseResponseBean;
import com.dravelio.ring.health.meditation.model.MeditationTagResp;
import com.dravelio.ring.health.meditation.model.online.OnlineClassResp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

public interface MeditationApi {

    @GET("/fusion-hub/meditation-ring/program/detail/{id}")
    Observable<BaseResponseBean<OnlineClassResp>> getProgramDetail(@Path("id") int id, @Query("language") String language);

    /**
     * Page numbers are sent as strings; MeditationRepository always passes "1" and "15".
     */
    @GET("/fusion-hub/meditation-ring/program/type-list")
    Observable<BaseResponseBean<List<MeditationTagResp>>> getProgramTypeList(
            @Query("language") String language,
            @Query("page") String page,
            @Query("per_page") String pageSize
    );

}
