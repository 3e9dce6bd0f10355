/*
 * Sends a recovery question to the chat-completion API and passes the response back as an
 * Observable. fetchRecovery serializes a request built from the question and temperature into a
 * JSON body. A mapping step then rejects a null response with an error and logs any other response
 * before passing it on.
 */
package com.dravelio.ring.health.recovery;

import android.accounts.NetworkErrorException;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.track.util.JsonUtils;

import logger.Logger;

public class RecoveryRepository {
    private static RecoveryResp checkResponse(RecoveryResp response) throws Exception
    {
        if (response == null) {
            throw new NetworkErrorException("net error");
        }
        Logger.log("RecoveryLog:::response:" + response);
        return response;
    }

    private final RecoveryApi api = RecoveryApiClient.getInstance().getApi();

    public Observable<RecoveryResp> fetchRecovery(String question, float temperature) {
        String json = JsonUtils.toJson(RecoveryReq.getRecoveryReq(question, temperature));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        // An exception thrown inside map ends the stream through onError, so subscribers get the
        // error in place of a value.
        return api.chatCompletion(requestBody).map(response -> checkResponse(response));
    }
}
