package com.dravelio.ring.health.Insights;

import com.dravelio.ring.health.Insights.model.InsightDifyResp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the insight workflow backend. The body is the JSON built by
 * InsightConditionDify.getCondition; the run is blocking, so the answer carries the outputs.
 */
public interface InsightApiStores {

    @POST("/v1/workflows/run")
    Observable<InsightDifyResp> runWorkflow(@Body RequestBody body);
}
