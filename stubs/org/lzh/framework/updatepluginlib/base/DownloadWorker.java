// Stand-in for the UpdatePlugin library's DownloadWorker: the app's way to fetch the apk to a file.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public abstract class DownloadWorker {
    private DownloadCallback callback;

    /** Runs download on the calling thread, handing its progress to callback. */
    public final void start(String url, File target, DownloadCallback callback) throws Exception {
        this.callback = callback;
        download(url, target);
    }

    /** Writes the file at url to target; returns when it is complete, throws when it fails. */
    protected abstract void download(String url, File target) throws Exception;

    protected final void sendDownloadProgress(long current, long total) {
        callback.onDownloadProgress(current, total);
    }
}
