/*
 * Serialises a request value to JSON with the type's Gson adapter, writing UTF-8 text into an
 * in-memory okio buffer and wrapping the bytes as an application/json body.
 */
package app.net.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 使用GSON的请求正文转换器
 */
public class GsonRequestBodyConverter<T>  implements Converter<T, RequestBody> {
    private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    private static final Charset utf8 = StandardCharsets.UTF_8;

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8);
        // newJsonWriter applies the Gson instance's settings, such as null serialisation and HTML
        // escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JSON writer flushes the OutputStreamWriter into the buffer; reading the
        // bytes before this could miss text still held by the writer.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
