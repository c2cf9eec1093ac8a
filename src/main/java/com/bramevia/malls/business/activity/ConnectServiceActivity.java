/*
 * Shows the customer-contact list. initWidget adjusts the title bar margin and starts a
 * usercontact ActivityTask; reloadData parses the ReturnMap into ContectBean items and sets them
 * on lvconnect through a new ListContentAdapter.
 */
package com.bramevia.malls.business.activity;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListContentAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.ContectBean;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

/*
 * 联系客服
 */
public class ConnectServiceActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @BindView(R.id.lvconnect)
    public ListView lvconnect;

    @Override
    protected int getLayoutId() {
        return R.layout.act_connectserver;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        initData();
    }

    private void initData() {
        new ActivityTask(this, null, ActivityTask.ActivityType.usercontact);
        ActivityTask.loadData();
    }

    @Override
    public void reloadData(ReturnMap data) {
        // Each call builds a new adapter, so a later response replaces the whole list instead of
        // adding to it.
        List<ContectBean> contectBeans = JsonUtilMVC.getListFromJson(data, ContectBean.class);
        ListContentAdapter listContentAdapter = new ListContentAdapter(this, contectBeans);
        lvconnect.setAdapter(listContentAdapter);
    }
}
