package com.bramevia.malls.business.activity;

import android.widget.TextView;

import com.bramevia.malls.business.R;

/**
 * 扫描EPC：the capture screen for a goods tag; the tag's text (with "key=<EPC>") is scanned or typed in.
 */
public class ScanEPCActivity extends ScanActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tvtitle)).setText("扫描EPC");
    }

    @Override
    protected String inputHint() {
        return "请输入标签内容";
    }
}
