package com.dravelio.ring.health.meditation.base;

import com.dravelio.ring.health.meditation.model.BaseResponseBean;
import com.dravelio.ring.health.meditation.model.MeditationTagResp;
import com.dravelio.ring.health.meditation.model.online.OnlineClassResp;

import restapi.Get;
import restapi.PathParam;
import restapi.QueryParam;

import io.reactivex.k_2;

import java.util.List;

/**
 * Every endpoint here takes the UI language as the language query parameter.
 */
public interface MeditationApi {

    @Get("/fusion-hub/meditation-ring/program/detail/{id}")
    k_2<BaseResponseBean<OnlineClassResp>> getProgramDetail(@PathParam("id") int id, @QueryParam("language") String language);

    /**
     * page and per_page are sent as strings. For example, "1" and "15" request the first page of
     * fifteen.
     */
    @Get("/fusion-hub/meditation-ring/program/type-list")
    k_2<BaseResponseBean<List<MeditationTagResp>>> getProgramTypeList(
            @QueryParam("language") String language,
            @QueryParam("page") String page,
            @QueryParam("per_page") String pageSize
    );

}
