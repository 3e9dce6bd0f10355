package com.dravelio.ring.health.recovery;

import d9.a;
import d9.o_2;

import io.reactivex.k_2;

import okhttp3.RequestBody;

/**
 * The body passed in is already serialized JSON, built by RecoveryRepository.
 */
public interface RecoveryApi {
    @o_2("/v1/chat/completions")
    k_2<RecoveryResp> chatCompletion(
            @a RequestBody requestBody
    );
}
