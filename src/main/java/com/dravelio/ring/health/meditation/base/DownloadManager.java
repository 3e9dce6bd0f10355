package com.dravelio.ring.health.meditation.base;

import download.Downloader;

import util.AppContext;

/**
 * Constructing this, including through getInstance, calls Downloader.setup with the app context
 * before getDownloader hands out the implementation.
 */
public class DownloadManager {

    public DownloadManager() {
        Downloader.setup(AppContext.get());
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }
    public Downloader getDownloader() {
        return Downloader.getImpl();
    }

    private static class DownloadManagerHolder {
        private static final DownloadManager instance = new DownloadManager();
    }
}
