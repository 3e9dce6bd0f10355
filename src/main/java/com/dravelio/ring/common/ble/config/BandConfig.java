package com.dravelio.ring.common.ble.config;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import java.util.List;

/**
 * The band-model table as the config asset holds it: one row per ring model.
 */
public class BandConfig {
    private int version;
    private List<BandConfigEntity> bands;

    public int getVersion() {
        return version;
    }

    public List<BandConfigEntity> getBands() {
        return bands;
    }
}
