package com.bramevia.malls.business.activity;

import android.widget.TextView;

import com.bramevia.malls.business.R;

/**
 * 扫描EPC：the capture screen for a goods tag; the tag's text (with "key=<EPC>") is typed in.
 */
public class ScanEPCActivity extends ScanActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tvtitle)).setText("扫描EPC");
        ((TextView) findViewById(R.id.tvhint)).setText("本机无摄像头，请点击下方“手动输入”，输入商品标签上的内容");
    }

    @Override
    protected String inputHint() {
        return "请输入标签内容";
    }
}
