package com.bramevia.malls.business.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.utils.Util;
import com.google.zxing.client.android.Intents;

/**
 * 扫一扫：the capture screen handed to IntentIntegrator. This device has no camera, so the code is
 * typed in (llsdsr) and returned as a scan result.
 */
public class ScanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, (LinearLayout) findViewById(R.id.lltitle));
    }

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
                        String code = etcode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            Util.showToast(ScanActivity.this, "请输入编码！");
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra(Intents.Scan.RESULT, code);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
