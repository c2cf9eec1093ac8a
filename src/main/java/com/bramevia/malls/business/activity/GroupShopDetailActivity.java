/*
 * Shows one group-buying offer: it reads a GroupShopping parcel from the launching intent, has
 * ActivityTask load its detail by id, and fills the text fields, image banner and HTML description
 * from the GroupShopDetail parsed in reloadData. initWidget adds a WebView to the llcontent
 * container for the description. If creating or configuring the WebView throws, it instead opens
 * the offer's page in an external browser. The user must toggle the agreement row before tvgetact
 * opens GroupShopCheckAddActivity with both the offer and its detail. A receiver registered in
 * initWidget finishes the activity on the BROADCAST_RECEIVE_TICK_SUCCESS broadcast, and onDestroy
 * unregisters it.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.GlideImageLoader;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;
import com.youth.banner_lib.Banner;
import com.youth.banner_lib.listener.OnBannerListener;
import com.youth.banner_lib.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnBannerListener so the banner can report taps to OnBannerClick.
 */
public class GroupShopDetailActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.tvgsdname)
    public TextView tvgsdname;

    @BindView(R.id.tvgsdctnum)
    public TextView tvgsdctnum;

    @BindView(R.id.tvgsdjhj)
    public TextView tvgsdjhj;

    @BindView(R.id.tvgsdptj)
    public TextView tvgsdptj;

    @BindView(R.id.tvgsdzj)
    public TextView tvgsdzj;

    @BindView(R.id.tvgsdyjz)
    public TextView tvgsdyjz;

    @BindView(R.id.tvgsdhdsj)
    public TextView tvgsdhdsj;

    @BindView(R.id.llagreerule)
    public LinearLayout llagreerule;

    @BindView(R.id.ivagreeimg)
    public ImageView ivagreeimg;

    @BindView(R.id.mlspxq)
    public MyListView mlspxq;

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    public View fragment;
    /**
     * Agreement state flipped by the llagreerule row; it starts false, so tvgetact is refused
     * until the user taps the row once.
     */
    boolean iaagree=false;
    /**
     * Banner image URLs; reloadData replaces this list with the detail's image list, and
     * OnBannerClick indexes it by banner position.
     */
    private List<String> urls=new ArrayList<>();
    List<String> list;

    GroupShopping groupShopping;
    @Override
    protected int getLayoutId() {
        return R.layout.act_gsd_detail;
    }
    WebView webview;
    LinearLayout layouts;
    /**
     * Stays null until reloadData parses a detail; tvgetact passes whatever it holds at click
     * time.
     */
    GroupShopDetail groupShopDetail;
    public Context context;
    /**
     * True when webview was created and configured. reloadData uses it to choose between loading
     * HTML into the WebView and extracting image links. It starts true, and only the catch in
     * initWidget sets it false.
     */
    boolean isWebView=true;
    @Override
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
        layouts=(LinearLayout)findViewById(R.id.llcontent);
        // initData reads the same extra again; when it is missing, both methods return early, so
        // no WebView, receiver or load is set up.
        groupShopping = getIntent().getParcelableExtra("groupShopping");
        if (groupShopping == null) return;

        try{//设备无法创建WEBVIEW时改用浏览器查看
            mlspxq.setVisibility(View.GONE);
            isWebView=true;
            // Anything thrown from here to the end of the block, including by the settings calls,
            // goes to the fallback with isWebView false. A WebView added before the failure stays
            // in the layout.
            webview = new WebView(this);
            layouts.addView(webview);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setVerticalScrollbarOverlay(true);

            final WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);

            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
        }catch (Exception e){
            isWebView=false;
            Util.showToast(MyApplication.instance,"该机型仅支持浏览器中查看商品详情！");
            mlspxq.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setData(Uri.parse("http://groupmall.example/Mobile/group/detail_api?id="+groupShopping.getId()));
            intent.setAction("android.intent.action.VIEW");
            startActivity(intent);
            e.printStackTrace();
        }

        // Registered only after groupShopping was found, which is why onDestroy checks myReceiver
        // for null before unregistering.
        myReceiver =new MyReceiver();
        //领取成功广播通知后关闭页面
        IntentFilter intentFilter =new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        registerReceiver(myReceiver,intentFilter);
    }

    /**
     * Collects the src of every img tag in html, matching case-insensitively; it returns null, not
     * an empty array, when no tag matches.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<String>();
        // 获取img标签正则
        String IMGURL_REG = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(IMGURL_REG, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        // Group 1 is the optional opening quote and group 2 the src text. With a quote, group 2
        // cannot contain a quote and is taken whole: <img src="a.png"> gives a.png. Without one,
        // group 2 runs through spaces up to the tag's last word, so <img src=a.png alt=x> gives
        // "a.png alt=x", and splitting on whitespace keeps a.png.
        while (m.find()) {
            String temp = m.group(1);
            if (temp != null && temp.trim().length() != 0) {
                imgSrcList.add(m.group(2));
            } else {
                imgSrcList.add(m.group(2).split("\\s+")[0]);
            }
        }
        if(imgSrcList.size()==0)
        {
            Log.e("groupmall","资讯中未匹配到图片链接");
            return null;
        }
        return imgSrcList.toArray(new String[imgSrcList.size()]);
    }

    /**
     * Tapping llagreerule flips iaagree and swaps the check image. Tapping tvgetact opens
     * GroupShopCheckAddActivity only while iaagree is true; otherwise it shows a toast asking for
     * agreement first.
     */
    @OnClick({R.id.llagreerule, R.id.tvgetact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llagreerule:
                if(iaagree){
                    iaagree=false;
                    ivagreeimg.setBackgroundResource(R.drawable.ic_agree_no);
                }else{
                    iaagree=true;
                    ivagreeimg.setBackgroundResource(R.drawable.ic_agree);
                }
                break;
            case R.id.tvgetact:
                if(iaagree) {
                    Intent i=new Intent(this,GroupShopCheckAddActivity.class);
                    i.putExtra("groupShopDetail",groupShopDetail);
                    i.putExtra("groupShopping",groupShopping);
                    startActivity(i);
                }else{
                    Util.showToast(this, "同意团购规则后方可领取活动！");
                }
            break;

        }
    }

    @Override
    public void OnBannerClick(int position) {
        String url= urls.get(position);
    }

    private MyReceiver myReceiver ;
    @Override
    protected void onDestroy() {
        // Skipped when initWidget returned before registering, since unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        super.onDestroy();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        groupShopping = getIntent().getParcelableExtra("groupShopping");
        if (groupShopping == null) return;
        // The task is given this activity and loads the detail for the offer's id.
        ActivityTask activityTask = new ActivityTask(this, null, ActivityTask.ActivityType.group_activitydetail);
        activityTask.loadData(groupShopping.getId());

    }

    @Override
    public void reloadData(ReturnMap content) {
        super.reloadData(content);
        // When parsing yields null, nothing on screen changes and groupShopDetail stays null.
        groupShopDetail= JsonUtilMVC.getSingleObjectFromJson(content, GroupShopDetail.class);
        if(groupShopDetail!=null) {
            urls = groupShopDetail.getImgs();
            tvgsdname.setText(groupShopDetail.getGoods_name());
            // Values are concatenated as given: with success_number 10 and unit 件, the line reads
            // 10件成团.
            tvgsdctnum.setText(groupShopDetail.getSuccess_number()+groupShopDetail.getUnit()+"成团");
            tvgsdjhj.setText("¥"+groupShopDetail.getCost_price());
            tvgsdptj.setText("¥"+groupShopDetail.getPrice());
            tvgsdzj.setText("赚¥"+groupShopDetail.getEarn_unit()+"/件");
            tvgsdhdsj.setText("本次活动结束时间为"+groupShopDetail.getEnd_time());
            // parseDouble throws NumberFormatException when earn or success_number is not a
            // number, and NullPointerException when either is null. That aborts the rest of this
            // method, so neither the banner nor the description is shown.
            double cct=Double.parseDouble(groupShopDetail.getEarn());
            double udd= Double.parseDouble(groupShopDetail.getSuccess_number());
            tvgsdyjz.setText("活动成团预计赚¥"+groupShopDetail.getEarn());


            // The banner shows urls, which now holds the detail's image list, loads images through
            // GlideImageLoader, advances every 4500 ms and reports taps to OnBannerClick.
            banner.setImages(urls).setImageLoader(new GlideImageLoader()).setOnBannerListener(GroupShopDetailActivity.this).setDelayTime(4500) .setIndicatorGravity(7).setBannerStyle(2).start();
            banner.setBannerAnimation(AccordionTransformer.class);

            // The prepended style rule sets every img in the description to the full page width.
            String html="<style>img{width:100%}</style>"+groupShopDetail.getGoods_content();
            if(isWebView){
                // With a null base URL, relative links in the description have no site to resolve
                // against.
                webview.loadDataWithBaseURL(null,html,  "text/html", "UTF-8",null);
            }else{//无WEBVIEW时提取详情中的图片链接
                String[] imgs= returnImageUrlsFromHtml(html);
                List<String> imgStrs=new ArrayList<>();
                if(imgs!=null&&imgs.length>0){
                    for(int i=0;i<imgs.length;i++){
                        imgStrs.add(imgs[i]);
                    }
                }
            }
        }
    }
    /**
     * Finishes the activity on any broadcast it receives; it is registered only for the action
     * given in initWidget.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


}
