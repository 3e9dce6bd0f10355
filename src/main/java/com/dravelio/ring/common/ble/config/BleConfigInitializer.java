package com.dravelio.ring.common.ble.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.repository.BandConfigRepository;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import config.BandConfigLoader;
import io.reactivex.schedulers.Schedulers;
import logger.Logger;

/**
 * At start-up, loads the band-model config and puts its rows into the BAND_CONFIG table, replacing
 * the rows of the same model. Without a config asset nothing is loaded and the table keeps what
 * it has.
 */
public class BleConfigInitializer {

    @SuppressLint("CheckResult")
    public void configure(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new BandConfigLoader().loadBandConfig(appContext)
                .subscribeOn(Schedulers.io())
                .subscribe(this::save, throwable -> Logger.error("band config: " + throwable));
    }

    private void save(BandConfig config) {
        if (config.getBands() == null) {
            return;
        }
        BandConfigRepository repository = new BandConfigRepository();
        for (BandConfigEntity band : config.getBands()) {
            BandConfigEntity old = repository.findFirstByName(band.getBroadcastName());
            if (old != null && old.getId() != null) {
                band.setId(old.getId());
            }
            repository.save(band);
        }
    }
}
