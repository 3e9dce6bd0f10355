/*
 * Declares one Retrofit endpoint that posts a ready-made request body to a chat-completion path
 * and emits the parsed response.
 */
package com.dravelio.ring.health.recovery;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RecoveryApi {
    @POST("/v1/chat/completions")
    Observable<RecoveryResp> chatCompletion(
            @Body RequestBody requestBody
    );
}
