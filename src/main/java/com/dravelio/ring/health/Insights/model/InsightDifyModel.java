package com.dravelio.ring.health.Insights.model;

import com.dravelio.ring.health.Insights.InsightRetrofitClient;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends one insight request (already serialized JSON) to the workflow backend.
 */
public class InsightDifyModel {

    public Observable<InsightDifyResp> requestInsight(String data) {
        RequestBody body = RequestBody.create(data, MediaType.get("application/json; charset=utf-8"));
        return InsightRetrofitClient.getInstance().getApiStores().runWorkflow(body);
    }
}
