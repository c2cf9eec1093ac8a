/*
 * Shows a paged, sortable goods list with a search box, a cart counter and an add-to-cart button,
 * and lets the user pick a default store. Sorting taps, search submits, pull-to-refresh and
 * load-more all reset or advance page and then go through refreshData. refreshData builds a sort
 * string from selTag, priceTag and saleTag and starts a goods query plus a cart-count query.
 * Results are handed in through the public reloadData, updateCarData and reloadGoodAddData, which
 * update goodsBeans, the adapter and the cart badge. A broadcast receiver registered on the host
 * activity refreshes the cart count and, on the pay-success action, opens the order list.
 */
package com.bramevia.malls.business.fargment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.adapter.ShopGoodsAdapter;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.GoodsBeantoServer;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.CartIndexTask;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.task.GeneralQueryTask;
import com.bramevia.malls.business.task.GoodsAddTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.SearchEditText;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainShopFragment extends Fragment implements ShopGoodsAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Captured in onCreate and used for the list's layout manager in onCreateView.
     */
    private Context context;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.tvselectshop)
    TextView tvselectshop;
    @BindView(R.id.Etshopname)
    SearchEditText Etshopname;
    @BindView(R.id.rcv_goods_list)
    SuperRefreshRecyclerView rcvGoodsList;
    private ShopGoodsAdapter shopGoodsAdapter;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.lltitle)
    LinearLayout lltitle;
    @BindView(R.id.llshopcar)
    LinearLayout llshopcar;
    @BindView(R.id.llprice)
    LinearLayout llprice;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.ivprice)
    ImageView ivprice;
    @BindView(R.id.llsale)
    LinearLayout llsale;
    @BindView(R.id.tvsale)
    TextView tvsale;
    @BindView(R.id.ivsale)
    ImageView ivsale;
    @BindView(R.id.tvzhpx)
    TextView tvzhpx;
    @BindView(R.id.tvcarnum)
    TextView tvcarnum;
    @BindView(R.id.lladdtoshopcar)
    LinearLayout lladdtoshopcar;
    private String[] shopTitleArr = {"综合排序","按销售","按价格"};
    private String selTag = "1";//综合排序  2按价格 3按销售
    /**
     * Recomputed at the start of every refreshData, so this initial value is always overwritten
     * before use.
     */
    private  String sort = "default-desc";
    /**
     * 1-based page index. onRefresh, search submits and every sort tap set it back to 1, and
     * onLoadMore increments it.
     */
    private int page=1;
    /**
     * Page size sent as a string with each goods query.
     */
    private int rows=20;
    private boolean priceTag=false;//价格标签 。true升序 false降序
    private boolean saleTag=false;//销售标签 。true升序 false降序

    /**
     * While true, the next tap on that column only selects it in descending order instead of
     * flipping the direction. The tap clears it, and choosing another column sets it again.
     */
    private boolean priceIsFirst=true;
    private boolean saleIsFirst=true;
    /**
     * List the adapter shows. Page 1 replaces it outright and later pages are appended to it.
     * setBG and the add-to-cart click scan it for items with a count above zero.
     */
    private List<GoodsBean> goodsBeans=new ArrayList<GoodsBean>();
    private View fragment;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView. That registration happens at most once per
        // fragment instance, so it is paired with onDestroy rather than with the view's lifetime.
        if (payReceiver!=null && getActivity()!=null){
            getActivity().unregisterReceiver(payReceiver);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.f_main_shop, container, false);
        // Must run before initEdittext, refreshData and the adapter setup, since all of them read
        // the bound view fields.
        ButterKnife.bind(this,fragment);
        Util.setTitleMarginLL(getActivity(), lltitle);
        initEdittext();
        // Starts the first query with page 1, the default sort and whatever text the search box
        // holds.
        refreshData();
        rcvGoodsList.init(new LinearLayoutManager(context), this, this);
        // The adapter starts with the current goodsBeans. Because reloadData may later replace
        // that list, every change is pushed again through updateData.
        shopGoodsAdapter=new ShopGoodsAdapter(getActivity(),this, this,goodsBeans);
        shopGoodsAdapter.setHasStableIds(true);
        rcvGoodsList.setAdapter(shopGoodsAdapter);

        // The null check keeps a recreated view from registering a second receiver on the same
        // activity.
        if (payReceiver==null) {
            payReceiver = new MyReceiver();
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(Constants.BROADCAST_UPDATE_DATA);
            myIntentFilter.addAction(Constants.PAY_SUCCESS);
            getActivity().registerReceiver(payReceiver, myIntentFilter);
        }

        //初始化门店列表
        if (MyApplication.storeMainEntities==null||MyApplication.storeMainEntities.size()<=0) {
            // Loads the store list only while the shared list is null or empty, so once it is
            // filled later fragment views reuse it. As with every task here, the task object is
            // constructed before its static loadData is called.
            new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.indexgetStore);
            FragmentTask2.loadData("");
        }

        if (MyApplication.currentUser.getDefault_store() != null) {
            tvselectshop.setText("选择门店");
        }

        return fragment;
    }
    @Override
    public void onLoadMore() {
        // Moves to the next page. reloadData then appends the result rather than replacing it.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh() {
        page=1;
        refreshData();
    }
    /**
     * Every query goes through here. It reads the search text and turns the sort state into a
     * field-direction string. It passes token, name, sort, page and rows as strings, then
     * refreshes the cart count.
     */
    public void refreshData(){
        String goods_name="";
        // Etshopname is null once the bindings have been cleared, and the search text then stays
        // empty.
        if (Etshopname!=null ){
            goods_name=Etshopname.getText().toString();
        }

        // Example: selTag "2" with priceTag false gives "selling_price-desc", and with priceTag
        // true it gives "selling_price-asc". selTag "3" maps saleTag the same way onto goods_sale.
        // Any other selTag keeps "default-desc".
        sort="default-desc";
        if (selTag.equals("2")){
            if (priceTag){
                sort="selling_price-asc";//升序
            }else {
                sort="selling_price-desc";
            }
        }else if (selTag.equals("3")){
            if (saleTag){
                sort="goods_sale-asc";//升序
            }else {
                sort="goods_sale-desc";
            }
        }

        new GeneralQueryTask(getActivity(),this,"goods", GeneralQueryTask.GeneralQueryType.index);
        GeneralQueryTask.loadData(MyApplication.currentUser.getToken()+"",goods_name,sort,page+"",rows+"");
        // The cart badge is re-queried alongside every goods query.
        getNum();
    }


    /**
     * Asks for the cart count using only the user's token. Its result is read by updateCarData.
     */
    private void getNum() {
        new CartIndexTask(getActivity(),this,"users/getCartNum");
        CartIndexTask.loadData(MyApplication.currentUser.getToken()+"");
    }

    /**
     * Both spinners are stopped before the data is read, whatever the result. A null "list", or an
     * empty one after page 1, leaves goodsBeans and the adapter unchanged; page 1 always replaces them.
     */
    public void reloadData(ReturnMap returnMap) {
        rcvGoodsList.setLoadingMore(false);
        rcvGoodsList.setRefreshing(false);
        // The payload must be a JSONObject carrying a "list" array of goods.
        JSONObject jo= (JSONObject) returnMap.getData();
        List<GoodsBean> tempData= JsonUtilMVC.getListFromJson(jo.getJSONArray("list"), GoodsBean.class);
        if (tempData!=null &&(page==1||tempData.size()>0)){
            if (page==1){
                // Page 1 adopts the parsed list itself. Later pages then addAll into that same
                // object.
                goodsBeans = tempData;
            }else {
                goodsBeans.addAll(tempData);
            }

            shopGoodsAdapter.updateData(goodsBeans);

        }
    }
    /**
     * Only "goods_num" is shown on the badge. An empty or missing value leaves the previous number
     * in place.
     */
    public void updateCarData(ReturnMap returnMap) {

        JSONObject jo=(JSONObject)returnMap.getData();
        jo.getString("cart_num");
        String gn=jo.getString("goods_num");
        if (!TextUtils.isEmpty(gn)){
            tvcarnum.setText(gn);
        }

    }

    public void reloadGoodAddData(ReturnMap returnMap) {
           // Puts the button back to its no-selection background and reloads page 1, so the whole
           // list is replaced by fresh server data.
           lladdtoshopcar.setBackgroundResource(R.drawable.bg_btn_jb);
            Util.showToast(MyApplication.instance,"添加购物车成功");
            page=1;
            refreshData();

    }

    /**
     *根据是否有已选商品设置加入购物车按钮背景
     */

    public void setBG() {
        // With no goods loaded the background is left as it is. Otherwise it is highlighted if at
        // least one item has a count above zero.
        if (goodsBeans!=null &&goodsBeans.size()>0) {
            List<GoodsBeantoServer> goodsBeantoServerList=new ArrayList<>();
            for (int i = 0; i < goodsBeans.size(); i++) {
                GoodsBean sg = goodsBeans.get(i);
                if (sg.getCount() > 0 ) {
                    GoodsBeantoServer goodsBeantoServer=new GoodsBeantoServer(sg.getId(),sg.getCount(),sg.getGoods_id());
                    goodsBeantoServerList.add(goodsBeantoServer);
                }
            }
            if (goodsBeantoServerList.size() > 0) {
                lladdtoshopcar.setBackgroundResource(R.drawable.bg_title_jianbian);

            } else {
                lladdtoshopcar.setBackgroundResource(R.drawable.bg_btn_jb);
            }
        }
    }
    private void initEdittext() {
        Etshopname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search fires on the keyboard's send or done action, or on an Enter key-down
                // event. An Enter key-up therefore does not trigger a second query.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    Etshopname.getText().toString().trim();
                    //获取商品
                    page=1;
                    refreshData();
                    //隐藏键盘
                    List<View> listfv=new ArrayList<View>();
                    listfv.add(Etshopname);
                    Util.hideSoftKeyboard(getActivity(),listfv);
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }
    @OnClick({R.id.btn_back, R.id.llshopcar,R.id.lladdtoshopcar,R.id.llselectshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                break;
            }
            case R.id.llselectshop:
                //选择门店
                final MaterialDialog dialog = new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(null,"选择门店");
                // The dialog rows are built from the same MyApplication.storeMainEntities list
                // that the callback indexes, so a row's index picks its store. The callback
                // returns null to satisfy the Kotlin Unit-returning listener.
                DialogListExtKt.listItems(dialog, null, Util.items(MyApplication.storeMainEntities), null, false, (materialDialog, index, charSequence) -> {
                    StoreMainEntity storeMainEntity=MyApplication.storeMainEntities.get(index);
                    // 设置默认门店
                    new FragmentTask(getActivity(), this, FragmentTask.FragmentType.indexsetStore);
                    FragmentTask.loadData(storeMainEntity.getId()+"");
                    dialog.dismiss();
                    return null;
                });
                dialog.positiveButton(null,"取消",d -> null);
                dialog.show();
                break;
            case R.id.llshopcar: {
                Intent intent = new Intent(getActivity(), ShopCarActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            case R.id.lladdtoshopcar: {
                // With no goods loaded the click does nothing, not even the toast.
                if (goodsBeans!=null &&goodsBeans.size()>0) {
                    List<GoodsBeantoServer> goodsBeantoServerList=new ArrayList<>();
                    for (int i = 0; i < goodsBeans.size(); i++) {
                        GoodsBean sg = goodsBeans.get(i);
                        if (sg.getCount() > 0 ) {
                            GoodsBeantoServer goodsBeantoServer=new GoodsBeantoServer(sg.getId(),sg.getCount(),sg.getGoods_id());
                            goodsBeantoServerList.add(goodsBeantoServer);
                        }
                    }
                    if (goodsBeantoServerList.size() > 0) {
                        Gson gson = new Gson();
                        // Each selected item becomes one array element holding id, count and goods
                        // id. For example, two items with counts 2 and 1 give a two-element JSON
                        // array.
                        String result = gson.toJson(goodsBeantoServerList);
                        //加入购物车
                        new GoodsAddTask(getActivity(), this, "cart/add");
                        GoodsAddTask.loadData(MyApplication.currentUser.getToken() + "", result);
                    }else {
                        // Shown when goods are loaded but none has a count above zero.
                        Util.showToast(getActivity(),"选择商品后方可加入购物车");
                    }

                }


                break;
            }
            default: {
                break;
            }

        }
    }

    @OnClick({R.id.llprice, R.id.llsale, R.id.tvzhpx})
    public void onTitleClick(View view) {
        switch (view.getId()) {
            case R.id.tvzhpx:
                initView();
                tvzhpx.setTextColor(getResources().getColor(R.color.base_color));
                selTag="1";
                priceTag=false;
                saleTag=false;
                priceIsFirst=true;
                saleIsFirst=true;
                page=1;
                refreshData();
                break;
            case R.id.llsale:
                initView();
                tvsale.setTextColor(getResources().getColor(R.color.base_color));
                // Example on the sales column: the first tap keeps saleTag false, giving
                // descending order with a down arrow. The second tap sets it true, giving
                // ascending order with an up arrow. The third tap returns to descending.
                if (saleIsFirst){//第一次
                    saleIsFirst=false;

                }else if (saleTag){
                    saleTag=false;
                    ivsale.setBackgroundResource(R.drawable.btn_pull_down);

                }else {
                    saleTag=true;
                    ivsale.setBackgroundResource(R.drawable.btn_pull_up);
                }
                // Leaving the price column resets its state, so returning to it later starts again
                // at descending.
                priceIsFirst=true;
                priceTag=false;
                selTag="3";
                page=1;
                refreshData();
                break;
            case R.id.llprice:
                initView();
                tvprice.setTextColor(getResources().getColor(R.color.base_color));
                // Same reset for the sales column when price is chosen.
                saleTag=false;
                saleIsFirst=true;
                if (priceIsFirst){//第一次
                   priceIsFirst=false;

                }else if (priceTag){
                   priceTag=false;
                    ivprice.setBackgroundResource(R.drawable.btn_pull_down);
                }else {
                    priceTag=true;
                    ivprice.setBackgroundResource(R.drawable.btn_pull_up);
                }

                selTag="2";
                page=1;
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three header labels to the normal text color and both arrows to the down icon
     * before the tapped header is restyled.
     */
    private void initView() {
        tvzhpx.setTextColor(getResources().getColor(R.color.textColor));
        tvprice.setTextColor(getResources().getColor(R.color.textColor));
        tvsale.setTextColor(getResources().getColor(R.color.textColor));
        ivprice.setBackgroundResource(R.drawable.btn_pull_down);
        ivsale.setBackgroundResource(R.drawable.btn_pull_down);
    }

    @Override
    public void onItemClick(GoodsBean shopGoodsBean) {

    }

    private MyReceiver payReceiver;
    LocalBroadcastManager broadcastManager;

    /**
     * Handles both registered actions by refreshing the cart badge. Only the pay-success action
     * also opens the order list.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getNum();
            if (intent.getAction().equals(Constants.PAY_SUCCESS)){
                getActivity().startActivity(new Intent(getActivity(), OrderListActivity.class));
            }
        }
    }
}
