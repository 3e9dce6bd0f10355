/*
 * Turns a response body into T: the whole body is read into memory, decrypted when possible, and
 * parsed with the type's Gson adapter, which must consume the entire document.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import util.ByteStreams;

import retrofit2.Converter;

/**
 * Converter，实现 解密response相应结果
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private final DesDecryptor decryptor = new DesDecryptor();

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;

    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        byte[] src = ByteStreams.toByteArray(value.byteStream());
        // 解密时发生异常则忽略，按原始 body 数据读取
        try {
            // When decoding or decryption throws, src keeps the original bytes, so an unencrypted
            // JSON body can still be parsed.
            src = decryptor.decryptOrThrow(src);
        } catch (Exception e) {
        }
        InputStream is = ByteStreams.toInputStream(src);
        InputStreamReader reader = new InputStreamReader(is);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first JSON value is rejected, e.g. two objects back to
            // back.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether parsing succeeds or throws.
            value.close();
        }
    }
}
