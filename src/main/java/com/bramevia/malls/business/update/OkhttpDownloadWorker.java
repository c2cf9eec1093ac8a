/*
 * Streams the response body to the target file in 8 KB chunks and reports progress after each
 * write. The updater calls download, and the bytes counted here feed the progress dialog.
 */
package com.bramevia.malls.business.update;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new apk with OkHttp, reporting the bytes written so far.
 */
public class OkhttpDownloadWorker extends DownloadWorker {

    @Override
    protected void download(String url, File target) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // A new client per download; try-with-resources closes the response on every path,
        // including the throw below.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or missing body throws, for example a 404 becomes the message
            // "download answered 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download answered " + response.code());
            }
            // Is -1 when the server sends no length, and that -1 is passed on as total.
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            // FileOutputStream replaces any existing file at target.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // For a 20000-byte file whose reads fill the buffer, progress goes 8192,
                    // 16384, 20000.
                    sendDownloadProgress(current, total);
                }
            }
        }
    }
}
