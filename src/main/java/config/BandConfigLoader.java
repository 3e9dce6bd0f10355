/*
 * Loads the band configuration by reading the config.txt asset, passing its bytes through
 * DesDecryptor and parsing the result as JSON into a BandConfig. loadBandConfig wraps
 * emitBandConfig in Observable.create, so the whole read, decrypt and parse runs again for each
 * subscriber. openDecryptedAsset supplies the stream and reports any failure as null.
 */
package config;

import android.content.Context;

import com.dravelio.ring.common.ble.config.BandConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.net.gson.DesDecryptor;

import util.ByteStreams;

import app.track.util.JsonUtils;

public class BandConfigLoader {


    /**
     * Reads the whole asset into a byte array before try-with-resources closes the asset stream,
     * so the returned stream is built from that array alone; null means an IOException or a null
     * decrypt result.
     */
    private InputStream openDecryptedAsset(Context appContext, String assetName) {
        try (InputStream assetStream = appContext.getAssets().open(assetName)) {
            byte[] assets = ByteStreams.toByteArray(assetStream);
            byte[] decryptedFile = new DesDecryptor().decrypt(assets);
            if (decryptedFile != null) {
                return ByteStreams.toInputStream(decryptedFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;


    }

    private void emitBandConfig(Context appContext, ObservableEmitter<BandConfig> emitter) throws Exception {
        InputStream jsonStream = openDecryptedAsset(appContext, "config.txt");
        // A missing or undecryptable asset completes the stream without items instead of calling
        // onError.
        if (jsonStream == null) {
            emitter.onComplete();
            return;
        }

        InputStreamReader reader = new InputStreamReader(jsonStream);
        BandConfig config = JsonUtils.fromJsonReader(reader, BandConfig.class);

        // A subscriber therefore sees zero or one BandConfig before completion; an exception
        // thrown while parsing reaches onError through Observable.create.
        if (config != null) {
            emitter.onNext(config);
        }
        emitter.onComplete();
    }

    public Observable<BandConfig> loadBandConfig(Context appContext) {
        return Observable.create(emitter -> emitBandConfig(appContext, emitter));
    }

}
