package com.bramevia.malls.business.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screens with a translucent status bar: the layout of getLayoutId is set and bound, then
 * initWidget and initData run. The title bars leave room for the status bar through
 * Util.setTitleMarginLL/RL.
 */
public abstract class BaseActivity extends AppCompatActivity implements IReloadData {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        initWidget();
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initWidget() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void reloadData(ReturnMap returnMap) {
    }

    /**
     * Title bar back button (android:onClick="goBack").
     */
    public void goBack(View view) {
        finish();
    }
}
