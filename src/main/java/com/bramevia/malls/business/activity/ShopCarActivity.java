/*
 * Shows the user's cart as an expandable list. Each group map holds a StoreBean under
 * "parentName", and each child map holds a GoodsBean under "childName". getData resets both lists
 * and requests "cart/index"; initCartData fills them from a response, and initView builds a fresh
 * adapter, footer listeners and layout around them. The two confirm dialogs edit the lists in
 * place, send "cart/del" requests, then ask the adapter to redraw and reprice. Checkout forwards
 * the cart ids the adapter last reported; a PAY_SUCCESS broadcast closes the screen, and leaving
 * it sends BROADCAST_UPDATE_DATA.
 */
package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyBaseExpandableListAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.StoreBean;
import com.bramevia.malls.business.task.CartIndexTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarActivity extends BaseActivity implements OnDismissListener {

    ExpandableListView expandableListView;
    CheckBox id_cb_select_all;

    /**
     * Parallel to childMapList_list: index i here is the group whose goods sit at index i there,
     * so every removal must drop the same index from both lists.
     */
    List<Map<String, Object>> parentMapList = new ArrayList<>();//父类Map集合
    List<List<Map<String, Object>>> childMapList_list = new ArrayList<>();//子类Map集合

    @BindView(R.id.lltitle)
    public RelativeLayout lltitle;


    RelativeLayout id_rl_foot;
    TextView id_tv_edit_all;
    MyBaseExpandableListAdapter myBaseExpandableListAdapter;
    LinearLayout id_ll_normal_all_state, id_ll_editing_all_state;

    RelativeLayout id_rl_cart_is_empty;

    private AlertView mAlertView1;
    private AlertView mAlertView2;
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    private PayReceiver payReceiver;
    /**
     * Comma-joined cart ids of the checked goods, as last reported by the adapter's checked-change
     * callback; while it is empty, checkout is refused.
     */
    String mcart_ids = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginRL(this, lltitle);
        // Starts the cart request; the lists it resets are filled later in initCartData, which
        // then builds the adapter.
        getData();

        goodsBeans = getIntent().getParcelableArrayListExtra("goodsBeans");
        expandableListView = (ExpandableListView) findViewById(R.id.id_elv_listview);
        id_ll_normal_all_state = (LinearLayout) this.findViewById(R.id.id_ll_normal_all_state);
        id_ll_editing_all_state = (LinearLayout) this.findViewById(R.id.id_ll_editing_all_state);

        id_rl_cart_is_empty = (RelativeLayout) this.findViewById(R.id.id_rl_cart_is_empty);

        payReceiver = new PayReceiver();
        // Registered here and unregistered in onDestroy; any PAY_SUCCESS broadcast received in
        // between finishes this screen.
        registerReceiver(payReceiver, new IntentFilter(Constants.PAY_SUCCESS));

        // On confirm, removes every checked good from the local lists, sends all their cart ids in
        // one "cart/del" request and redraws; this dialog is handed to the adapter in initView.
        mAlertView1 = new AlertView("确认全部删除？", "全部删除后将清空购物车所有数据", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    String cartids = "";
                    // Groups and goods are walked from the last index down, so removing an entry
                    // never shifts the indices still to be visited.
                    for (int gpos = parentMapList.size() - 1; gpos >= 0; gpos--) {
                        // For a checked store, its checked goods are collected first and then the
                        // whole group is dropped from both parallel lists at the same index.
                        if (((StoreBean) parentMapList.get(gpos).get("parentName")).isChecked()) {

                            List<Map<String, Object>> childMapList_child = childMapList_list.get(gpos);

                            for (int cpos = childMapList_child.size() - 1; cpos >= 0; cpos--) {
                                GoodsBean cGoodsBean = (GoodsBean) childMapList_child.get(cpos).get("childName");
                                if (cGoodsBean.isChecked()) {
                                    // Ids are joined in walk order, last good first: checked goods
                                    // with ids 5 then 9 in one group give "9,5".
                                    if (TextUtils.isEmpty(cartids)) {
                                        cartids = cGoodsBean.getCart_id();
                                    } else {
                                        cartids += "," + cGoodsBean.getCart_id();
                                    }

                                    childMapList_child.remove(cpos);
                                }
                            }

                            parentMapList.remove(gpos);
                            childMapList_list.remove(gpos);

                        } else {
                            // For an unchecked store, only its checked goods are removed; the
                            // group entry stays in both lists.
                            List<Map<String, Object>> childMapList_child = childMapList_list.get(gpos);
                            for (int cpos = childMapList_child.size() - 1; cpos >= 0; cpos--) {

                                GoodsBean cGoodsBean = (GoodsBean) childMapList_child.get(cpos).get("childName");
                                if (cGoodsBean.isChecked()) {
                                    if (TextUtils.isEmpty(cartids)) {
                                        cartids = cGoodsBean.getCart_id();
                                    } else {
                                        cartids += "," + cGoodsBean.getCart_id();
                                    }

                                    childMapList_child.remove(cpos);
                                }
                            }
                        }
                    }
                    // The request is sent after the local lists have already changed;
                    // delgoodInfoFalied reloads the whole cart when the deletion fails.
                    removeMyGoods(cartids);


                    //检查是否还有
                    if (parentMapList != null && parentMapList.size() > 0) {
                        // Calls the adapter's static has-goods listener, which onDestroy sets to
                        // null; the listener registered in initView passes the flag on to
                        // setupViewsShow.
                        MyBaseExpandableListAdapter.onCheckHasGoodsListener.onCheckHasGoods(true);
                    } else {
                        MyBaseExpandableListAdapter.onCheckHasGoodsListener.onCheckHasGoods(false);
                    }


                    // The adapter is redrawn first, and then dealPrice is called on the changed
                    // lists.
                    myBaseExpandableListAdapter.notifyDataSetChanged();
                    myBaseExpandableListAdapter.dealPrice();

                }
            }
        });

        // Single-item delete: the adapter's static staticgroupPosition and staticchildPosition
        // name the row, and both must still be valid indices when the user confirms.
        mAlertView2 = new AlertView("确认删除？", "", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {

                    List<Map<String, Object>> childMapList_child = childMapList_list.get(MyBaseExpandableListAdapter.staticgroupPosition);
                    // The bean is read before its row is removed, so its cart id is still
                    // available for the "cart/del" request.
                    GoodsBean cGoodsBean = (GoodsBean) childMapList_child.get(MyBaseExpandableListAdapter.staticchildPosition).get("childName");
                    removeOneGood(cGoodsBean);
                    childMapList_child.remove(MyBaseExpandableListAdapter.staticchildPosition);

                    // When the group has no goods left, its entry is removed from both parallel
                    // lists at the same index.
                    if (childMapList_child == null || childMapList_child.size() <= 0) {
                        parentMapList.remove(MyBaseExpandableListAdapter.staticgroupPosition);
                        childMapList_list.remove(MyBaseExpandableListAdapter.staticgroupPosition);
                    }
                    //检查是否还有
                    if (parentMapList != null && parentMapList.size() > 0) {
                        MyBaseExpandableListAdapter.onCheckHasGoodsListener.onCheckHasGoods(true);
                    } else {
                        MyBaseExpandableListAdapter.onCheckHasGoodsListener.onCheckHasGoods(false);
                    }
                    myBaseExpandableListAdapter.notifyDataSetChanged();
                    myBaseExpandableListAdapter.dealPrice();
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shopcar;
    }


    /**
     * Unregisters the receiver registered in initWidget and clears the adapter's static listener,
     * so it no longer refers to this activity's views.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        MyBaseExpandableListAdapter.onCheckHasGoodsListener = null;
    }

    /**
     * Any result triggers a full reload; the argument is not read.
     */
    public void updateList(ReturnMap result) {
        getData();
    }

    /**
     * Replaces both lists instead of clearing them, so the next initCartData fills fresh lists,
     * which initView hands to a new adapter.
     */
    private void getData() {
        parentMapList = new ArrayList<>();
        childMapList_list = new ArrayList<>();
        // The task is constructed with this activity and the "cart/index" endpoint before the
        // static loadData call, which receives only the token; appending "" turns a null token
        // into the text "null".
        new CartIndexTask(this, null, "cart/index");

        CartIndexTask.loadData(MyApplication.currentUser.getToken() + "");
    }

    /**
     * Builds at most one group: a fixed StoreBean with both flags false, holding every returned
     * good in response order. initView runs even when nothing was added, so the empty-cart view
     * can be shown.
     */
    public void initCartData(ReturnMap result) {

        // Data whose string form has two characters or fewer, such as "[]" or "{}", is treated as
        // an empty cart.
        if (result.getData().toString().length() > 2) {
            List<GoodsBean> mgoodsBeans = JsonUtilMVC.getListFromJson(result, GoodsBean.class);
            if (mgoodsBeans != null && mgoodsBeans.size() > 0) {
                Map<String, Object> parentMap = new HashMap<>();
                parentMap.put("parentName", new StoreBean("", "示例商城", false, false));
                parentMapList.add(parentMap);
                List<Map<String, Object>> childMapList = new ArrayList<>();
                for (int cpos = 0; cpos < mgoodsBeans.size(); cpos++) {
                    Map<String, Object> childMap = new HashMap<>();
                    childMap.put("childName", mgoodsBeans.get(cpos));
                    childMapList.add(childMap);
                }
                childMapList_list.add(childMapList);
            }
        }


        //初始化界面
        initView();
    }


    /**
     * Runs after every load, so each reload builds a new adapter and attaches all footer listeners
     * again.
     */
    private void initView() {
        TextView id_tv_save_star_all = (TextView) this.findViewById(R.id.id_tv_save_star_all);


        //步骤  1.初始化数据  2.准备ExpandableListView的适配器  3.指定适配器
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(this, parentMapList, childMapList_list,
                mAlertView1, mAlertView2
        );

        expandableListView.setAdapter(myBaseExpandableListAdapter);

        //settingListener
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Every group is expanded, so the goods are visible without tapping the store header.
        for (int i = 0; i < parentMapList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        id_tv_save_star_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShopCarActivity.this, "收藏多选商品", Toast.LENGTH_SHORT).show();

            }
        });
        TextView id_tv_delete_all = (TextView) this.findViewById(R.id.id_tv_delete_all);
        id_tv_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myBaseExpandableListAdapter.removeGoods();
            }
        });


        id_tv_edit_all = (TextView) this.findViewById(R.id.id_tv_edit_all);
        id_tv_edit_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the editing state: "编辑" switches editing on and "完成" switches
                // it off. changeFootShowDeleteView sets the same label, so editing started from
                // the adapter keeps it in step.
                if (v instanceof TextView) {
                    TextView id_tv_edit_all = (TextView) v;
                    if ("编辑".equals(id_tv_edit_all.getText())) {

                        myBaseExpandableListAdapter.setupEditingAll(true);

                        id_tv_edit_all.setText("完成");

                        changeFootShowDeleteView(true);

                    } else {

                        myBaseExpandableListAdapter.setupEditingAll(false);

                        id_tv_edit_all.setText("编辑");

                        changeFootShowDeleteView(false);
                    }

                }
            }
        });

        id_cb_select_all = (CheckBox) this.findViewById(R.id.id_cb_select_all);
        id_cb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof CheckBox) {
                    CheckBox id_cb_select_all = (CheckBox) v;

                    // isChecked is read after the click has already toggled the box, so the
                    // adapter receives the new state.
                    myBaseExpandableListAdapter.setupAllChecked(id_cb_select_all.isChecked());

                }
            }
        });
        //刷新 底部多选状态---


        final TextView id_tv_totalPrice = (TextView) findViewById(R.id.id_tv_totalPrice);
        final TextView id_tv_totalCount_jiesuan = (TextView) findViewById(R.id.id_tv_totalCount_jiesuan);

        id_tv_totalCount_jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mcart_ids is set only by the checked-change callback below; until that callback
                // reports a non-empty id list, checkout stops with a toast.
                if (TextUtils.isEmpty(mcart_ids)) {
                    Util.showToast(ShopCarActivity.this, "请选择商品后结算！");
                    return;
                }
                Intent intent = new Intent(ShopCarActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("mcart_ids", mcart_ids);
                startActivity(intent);
            }
        });


        // The adapter reports the count, the total price and the joined cart ids. The count is not
        // shown, and the price is printed as a raw double, e.g. 12.5 gives "¥12.5".
        myBaseExpandableListAdapter.setOnGoodsCheckedChangeListener(new MyBaseExpandableListAdapter.OnGoodsCheckedChangeListener() {

            @Override
            public void onGoodsCheckedChange(int currentCheckedCount, double totalPrice, String cart_id) {
                //刷新 底部-------
                id_tv_totalPrice.setText("¥" + totalPrice);
                id_tv_totalCount_jiesuan.setText(String.format("结算"));
                mcart_ids = cart_id;
            }
        });

        // Lets the adapter set the select-all box directly, without a click on the box.
        myBaseExpandableListAdapter.setOnAllCheckedBoxNeedChangeListener(new MyBaseExpandableListAdapter.OnAllCheckedBoxNeedChangeListener() {
            @Override
            public void onCheckedBoxNeedChange(boolean isAllChecked) {
                id_cb_select_all.setChecked(isAllChecked);
            }
        });

        myBaseExpandableListAdapter.setOnEditingTvChangeListener(new MyBaseExpandableListAdapter.OnEditingTvChangeListener() {
            @Override
            public void onEditingTvChange(boolean isEditing) {
                changeFootShowDeleteView(isEditing);
            }
        });

        //没货时
        myBaseExpandableListAdapter.setOnCheckHasGoodsListener(new MyBaseExpandableListAdapter.OnCheckHasGoodsListener() {
            @Override
            public void onCheckHasGoods(boolean isHasGoods) {
                setupViewsShow(isHasGoods);
            }
        });

        id_rl_foot = (RelativeLayout) findViewById(R.id.id_rl_foot);
        // UNSPECIFIED specs let the footer report its natural size before layout has run, so its
        // height is known at this point.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        id_rl_foot.measure(w, h);
        int r_width = id_rl_foot.getMeasuredWidth();
        int r_height = id_rl_foot.getMeasuredHeight();
        Log.i("MeasureSpec", "MeasureSpec r_width = " + r_width);
        Log.i("MeasureSpec", "MeasureSpec r_height = " + r_height);

        // 列表下边距留出底部栏的高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is 40dp plus the status bar height, and the bottom margin equals the
        // footer height so the last rows are not hidden behind the footer; at density 2.0, 40dp is
        // 80 px.
        layoutParams.setMargins(0, dp2px(this, 40) + Util.getStatusHeight(this), 0, r_height);//(int left, int top, int right, int bottom)
        expandableListView.setLayoutParams(layoutParams);


        // Shows the list or the empty-cart view, depending on whether initCartData added a group.
        if (parentMapList != null && parentMapList.size() > 0) {
            setupViewsShow(true);
        } else {
            setupViewsShow(false);
        }
    }


    /**
     * Swaps between the list, footer and edit label on one side and the empty-cart layout on the
     * other.
     */
    private void setupViewsShow(boolean isHasGoods) {
        if (isHasGoods) {
            expandableListView.setVisibility(View.VISIBLE);
            id_rl_cart_is_empty.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.VISIBLE);
            id_tv_edit_all.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
            id_rl_cart_is_empty.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.GONE);
            id_tv_edit_all.setVisibility(View.GONE);
        }
    }


    /**
     * INVISIBLE rather than GONE keeps both footer rows holding their space, so switching modes
     * does not change the footer's height.
     */
    public void changeFootShowDeleteView(boolean isEditing) {
        if (isEditing) {
            id_tv_edit_all.setText("完成");
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
        } else {
            id_tv_edit_all.setText("编辑");
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * dp转像素
     *
     * @param context
     * @param dpVal
     * @return
     */
    public int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // plus 0.5 gives 23.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initData() {
        for (int i = 0; i < 15; i++) {
            Map<String, Object> parentMap = new HashMap<>();
            parentMap.put("parentName", "parentName" + i);

            if (i % 2 == 0) {
                parentMap.put("parentIcon", R.mipmap.ic_launcher);
            } else {
                parentMap.put("parentIcon", R.mipmap.louisgeek);
            }
            parentMapList.add(parentMap);

            List<Map<String, Object>> childMapList = new ArrayList<>();

            for (int j = 0; j < 10; j++) {
                Map<String, Object> childMap = new HashMap<>();
                childMap.put("childName", "parentName" + i + "下面的childName" + j);
                childMapList.add(childMap);
            }
            childMapList_list.add(childMapList);
        }

    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Deletes one cart line by sending its id as the second argument with an empty third, the
     * reverse of removeMyGoods.
     */
    public void removeOneGood(GoodsBean cGoodsBean) {
        new CartIndexTask(this, null, "cart/del");

        CartIndexTask.loadData(MyApplication.currentUser.getToken() + "", cGoodsBean.getCart_id(), "");
    }


    /**
     * The back key sends BROADCAST_UPDATE_DATA and finishes this screen itself instead of passing
     * the key on to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Constants.BROADCAST_UPDATE_DATA);
            sendBroadcast(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The title-bar back button sends the same broadcast before the base class handles the view.
     */
    public void goBack(View view) {
        Intent intent = new Intent(Constants.BROADCAST_UPDATE_DATA);
        sendBroadcast(intent);
        super.goBack(view);
    }

    /**
     * Sends the comma-joined ids as the third argument with an empty second one.
     */
    public void removeMyGoods(String cartids) {
        new CartIndexTask(this, null, "cart/del");

        CartIndexTask.loadData(MyApplication.currentUser.getToken() + "", "", cartids);
    }

    public void delgoodInfo(ReturnMap result) {
        Util.showToast(this, result.getMsg());
    }

    /**
     * The local lists were already changed before the request was sent, so a failed delete reloads
     * the whole cart.
     */
    public void delgoodInfoFalied() {
        getData();
    }

    /**
     * Finishes this screen on any PAY_SUCCESS broadcast; the intent's content is not read.
     */
    class PayReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


}
