package com.dravelio.ring.health.meditation.base;

import com.liulishuo.filedownloader.FileDownloader;

import app.util2.AppContext;

/**
 * Constructing this, including through getInstance, calls FileDownloader.setup with the app context
 * before getDownloader hands out the implementation.
 */
public class DownloadManager {

    public DownloadManager() {
        FileDownloader.setup(AppContext.get());
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }
    public FileDownloader getDownloader() {
        return FileDownloader.getImpl();
    }

    private static class DownloadManagerHolder {
        private static final DownloadManager instance = new DownloadManager();
    }
}
