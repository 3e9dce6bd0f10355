package calladapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The call adapter the API services use: calls come back as RxJava 2 Observables.
 */
public class CallAdapterProvider {
    public static CallAdapter.Factory getFactory() {
        return RxJava2CallAdapterFactory.create();
    }
}
