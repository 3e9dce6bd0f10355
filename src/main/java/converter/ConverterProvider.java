package converter;

import app.net.gson.GsonConverterFactory;
import retrofit2.Converter;

/**
 * The converter the meditation API uses: Gson, reading encrypted or plain response bodies.
 */
public class ConverterProvider {
    public static Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }
}
