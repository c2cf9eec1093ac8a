/*
 * Runs the barcode capture screen: initWidget finds the DecoratedBarcodeView, then initData hands
 * it to a CaptureManager that reads its settings from the launching intent and starts decoding.
 * Each lifecycle, permission and save-state callback is passed on to the manager so the camera
 * follows the screen's state. onllsdsrClick opens a dialog for typing a code and returns it under
 * Intents.Scan.RESULT with RESULT_OK, the extra the caller reads for a camera scan as well.
 */
package com.bramevia.malls.business.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫一扫：the capture screen handed to IntentIntegrator. The camera scans in dbvscan, driven by zxing's
 * CaptureManager; a code can also be typed in (llsdsr). Either way it is returned as a scan result.
 */
public class ScanActivity extends BaseActivity {

    private DecoratedBarcodeView dbvscan;
    /**
     * Null until initData runs; the lifecycle overrides below call it with no null check.
     */
    private CaptureManager capture;

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, (LinearLayout) findViewById(R.id.lltitle));
        dbvscan = (DecoratedBarcodeView) findViewById(R.id.dbvscan);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        capture = new CaptureManager(this, dbvscan);
        // savedInstanceState lets the manager restore its own state when the activity is
        // recreated.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding with the settings just read from the intent.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the manager releases what it holds.
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first, e.g. volume keys for the torch; only keys it does
        // not consume reach default handling.
        return dbvscan.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Hint for the manual-entry box; subclasses override it to ask for other content.
     */
    protected String inputHint() {
        return "请输入条码";
    }

    void onllsdsrClick(View view) {
        final EditText etcode = new EditText(this);
        etcode.setHint(inputHint());
        etcode.setSingleLine();
        new AlertDialog.Builder(this)
                .setTitle("手动输入")
                .setView(etcode)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so input of only spaces counts as empty; the toast shows but
                        // the dialog still closes, since its buttons dismiss it.
                        String code = etcode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            Util.showToast(ScanActivity.this, "请输入编码！");
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra(Intents.Scan.RESULT, code);
                        // Same result shape as a camera scan, so the caller treats a typed code
                        // like a scanned one.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
