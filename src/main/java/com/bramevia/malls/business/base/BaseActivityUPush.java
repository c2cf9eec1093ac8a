package com.bramevia.malls.business.base;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/**
 * Base of the screen opened from a push notification: the push's message (extra "body", the
 * server's {code, msg, data}) is shown through reloadData.
 */
public abstract class BaseActivityUPush extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        String body = getIntent().getStringExtra("body");
        if (body != null) {
            reloadData(JSONObject.parseObject(body, ReturnMap.class));
        }
    }
}
