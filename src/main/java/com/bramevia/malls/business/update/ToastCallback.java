/*
 * Implements both check and download listeners to show a short toast for each update event except
 * progress. One instance can serve the check and the download.
 */
package com.bramevia.malls.business.update;

import android.content.Context;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Toasts the outcome of each update check and download step.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {
    private final Context context;

    public ToastCallback(Context context) {
        // The application context keeps a toast shown after the screen closes from holding that
        // screen.
        this.context = context.getApplicationContext();
    }

    private void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckStart() {
        show("正在检查更新");
    }

    @Override
    public void hasUpdate(Update update) {
        // Appends the version name from the Update the check returned.
        show("发现新版本 " + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        show("该版本已经是最新版本！");
    }

    @Override
    public void onCheckError(Throwable t) {
        // The throwable is not shown; every check failure gives the same text.
        show("检查更新失败");
    }

    @Override
    public void onUserCancel() {
        show("已取消更新");
    }

    @Override
    public void onDownloadStart() {
        show("开始下载新版本");
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        // Progress shows in the download dialog; a toast per chunk would flood the screen.
    }

    @Override
    public void onDownloadComplete(File file) {
        show("新版本下载完成");
    }

    @Override
    public void onDownloadError(Throwable t) {
        // As with check errors, t is not shown.
        show("新版本下载失败");
    }
}
