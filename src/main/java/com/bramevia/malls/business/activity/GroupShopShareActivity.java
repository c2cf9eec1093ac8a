/*
 * Shows one group-buy activity for sharing. It loads the activity's detail by the intent's "id"
 * extra, fills the banner, name, prices, end time and two countdowns, and offers two share paths
 * through the UMeng share SDK to WeChat and WeChat Moments. The link path (shareURL) needs only
 * the loaded groupShopDetail. The picture path runs generate, then saveBitmapAsPng, then share,
 * and keeps the written PNG in the static currenimg. Both paths and the picture's file name read
 * groupShopDetail, so the buttons do useful work only after reloadData has parsed a detail.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyGroupShopHRHDAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.ActivityTask3;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.utils.GlideImageLoader;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyGridView;
import com.bramevia.malls.business.view.picgenerate.GeneratePictureManager;
import com.bramevia.malls.business.view.picgenerate.SharePicModel;
import com.bramevia.malls.business.view.swipetoloadlayout.OnLoadMoreListener;
import com.bramevia.malls.business.view.swipetoloadlayout.OnRefreshListener;
import com.bramevia.malls.business.view.timer_view.DigitalTimerView;
import com.bramevia.malls.business.view.timer_view.TextViewUpdater;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner_lib.Banner;
import com.youth.banner_lib.listener.OnBannerListener;
import com.youth.banner_lib.transformer.AccordionTransformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GroupShopShareActivity extends BaseActivity implements OnBannerListener, OnRefreshListener, OnLoadMoreListener {

    public Context context;
    /**
     * Last PNG written by saveBitmapAsPng and the only input of share(); it is static, so it
     * outlives a single instance, which is why initWidget resets it to null.
     */
    public static File currenimg;

    public View fragment;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.bannershare)
    public Banner banner;
    @BindView(R.id.tvgsdnameshare)
    public TextView tvgsdname;
    @BindView(R.id.tvgsdctnumshare)
    public TextView tvgsdctnum;
    @BindView(R.id.tvgsdjhjshare)
    public TextView tvgsdjhj;
    @BindView(R.id.tvgsdptjshare)
    public TextView tvgsdptj;
    @BindView(R.id.tvgsdhdsjshare)
    public TextView tvgsdhdsj;
    @BindView(R.id.tvguige)
    public TextView tvguige;
    @BindView(R.id.dtv_simpleshare)
    DigitalTimerView mDtvSimple;
    @BindView(R.id.rcv_goods_list)
    MyGridView rcvGoodsList;
    /**
     * Banner image URLs; replaced by the detail's image list in reloadData and indexed by banner
     * position in OnBannerClick.
     */
    private List<String> urls = new ArrayList<>();
    boolean iaagree = false;
    private List<File> mFiles;
    private MyGroupShopHRHDAdapter myOrderAdapter;
    GroupShopDetail groupShopDetail;
    GroupShopping groupShopping;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @JavascriptInterface
    @Override
    public void initWidget() {
        super.initWidget();
        // Clears any picture left from an earlier screen, so share() refuses to send a stale image
        // until a new one is generated here.
        currenimg = null;
        UMShareAPI.get(this);
        Util.setTitleMarginLL(this, lltitle);
        // Platform keys are registered here, before either button can open a ShareAction.
        PlatformConfig.setQQZone(MyApplication.pluginQQAppid, MyApplication.pluginQQSecret);
        PlatformConfig.setWeixin(MyApplication.pluginWeixinAppid, MyApplication.pluginWeixinSecret);
        initDtvSimple();
        // Starts a group-activity list request with arguments "1","1"; the detail itself is
        // requested separately in initData.
        refreshData();
    }

    public void refreshData() {
        new FragmentTask(this, null, FragmentTask.FragmentType.group_activityindex);
        FragmentTask.loadData("1", "1");
    }

    /**
     * Goods shown in the grid; it keeps its previous contents when a list response is null or
     * empty.
     */
    List<GroupShopping> orderEntities = new ArrayList<>();

    private void share() {
        ShareAction shareAction = new ShareAction(this);
        // The picture path must have finished first; with no file yet the user gets a toast asking
        // to generate the image, and no panel opens.
        if (currenimg == null) {
            Util.showToast(this, "请先生成图片！");
            return;
        }
        UMImage image = new UMImage(this, currenimg);
        shareAction.withText("冰盒商城");
        shareAction.withMedia(image);
        // Only WeChat and WeChat Moments are offered in the share panel.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(umShareListener);
        shareAction.open();

    }

    private void shareURL() {
        ShareAction shareAction = new ShareAction(this);
        // Does nothing, without feedback, until reloadData has parsed a detail.
        if (groupShopDetail == null) {
            return;
        }
        String mUrl = groupShopDetail.getUrl();
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(groupShopDetail.getShare_title());
        web.setDescription(groupShopDetail.getShare_desc());
        // An empty image URL falls back to the app icon as the thumbnail; otherwise the remote
        // image is used.
        if (groupShopDetail.getImg().length() < 1) {
            web.setThumb(new UMImage(this, R.drawable.icon));
        } else {
            web.setThumb(new UMImage(this, groupShopDetail.getImg()));
        }
        shareAction.withMedia(web);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    /**
     * Reports share outcomes as toasts: a fixed text on success, the throwable's message on error,
     * a fixed text on cancel; start is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         */

        @Override

        public void onStart(SHARE_MEDIA platform) {


        }

        /**
         * @descrption 分享成功的回调
         */

        @Override

        public void onResult(SHARE_MEDIA platform) {

            Util.showToast(GroupShopShareActivity.this, "分享成功");

        }

        /**
         * @descrption 分享失败的回调
         */

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {
            Util.showToast(GroupShopShareActivity.this, t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         */

        @Override

        public void onCancel(SHARE_MEDIA platform) {
            Util.showToast(GroupShopShareActivity.this, "分享取消");


        }


    };

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result when the platform app returns to this
        // screen.
        UMShareAPI.get(GroupShopShareActivity.this).onActivityResult(requestCode, resultCode, data);


    }

    @Override

    protected void onDestroy() {

        super.onDestroy();

        // Releases the share SDK's hold on this activity, pairing with UMShareAPI.get in
        // initWidget.
        UMShareAPI.get(GroupShopShareActivity.this).release();

    }

    /**
     * tvshare shares the web link; tvsctp renders the share picture and, once it is saved, shares
     * it.
     */
    @OnClick({R.id.tvsctp, R.id.tvshare})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvshare:
                shareURL();
                break;
            case R.id.tvsctp:
                generate();
                break;
        }
    }


    private void generate() {
        // The picture is laid out against the window's decor view and filled from groupShopDetail,
        // so reloadData must already have run.
        SharePicModel sharePicModel = new SharePicModel((ViewGroup) getWindow().getDecorView(), groupShopDetail);
        sharePicModel.setAvatarResId(R.mipmap.ic_launcher);
        GeneratePictureManager.getInstance().generate(sharePicModel, (e, result) -> {
            // Only a render with no error and a non-null bitmap is saved; any other outcome is
            // dropped without feedback.
            if (null == e && null != result) {
                saveBitmapAsPng(result, System.currentTimeMillis() + ".png");
            }

        });
    }

    public void saveBitmapAsPng(Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory()
                + "/IFreshBoxBussiness/images/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name joins goods name, spu, market price and price; slashes become dashes so
        // they are not read as directory separators, e.g. "Milk1/box" becomes "Milk1-box".
        String name = (groupShopDetail.getGoods_name() + groupShopDetail.getSpu() + groupShopDetail.getMarket_price() + groupShopDetail.getPrice()).replaceAll("/", "-");

        currenimg = new File(Environment.getExternalStorageDirectory() + "/IFreshBoxBussiness/images/" + name);
        // A picture saved earlier for the same goods is deleted, so the new PNG replaces it.
        if (currenimg.exists()) {
            currenimg.delete();
        }
        try {
            // The stream is closed in finally even if compress or flush throws, and share() runs
            // only after the write has completed.
            FileOutputStream fos = new FileOutputStream(currenimg);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            share();

        } catch (FileNotFoundException e) {
            // Both failure kinds show the same hint to check the storage read/write permission.
            Util.showToast(this, "请检查读写权限是否开启");
            e.printStackTrace();
        } catch (IOException e) {
            Util.showToast(this, "请检查读写权限是否开启");
            e.printStackTrace();
        }
    }


    /**
     * Each time unit of the digital timer is inflated from item_clock at 100×100 dp with a suffix
     * view, and TextViewUpdater writes into tv_time and tv_suffix; the timer is started later in
     * reloadData.
     */
    private void initDtvSimple() {
        // you can set the layout params what you want
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                dp2px(this, 100),
                dp2px(this, 100));
        mDtvSimple = findViewById(R.id.dtv_simpleshare);
        mDtvSimple
                .setSubTimeView(R.layout.item_clock, layoutParams)
                .setSuffixView(R.layout.item_suffix, null)
                .setViewUpdater(new TextViewUpdater(R.id.tv_time, R.id.tv_suffix));

    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 100 dp at density 1.5 gives
        // 150.5, stored as 150.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void OnBannerClick(int position) {
        String s = urls.get(position);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without an "id" extra no detail is requested, and the screen keeps its layout defaults.
        String id = getIntent().getStringExtra("id");

        if (id == null) return;
        new ActivityTask3(this, null, ActivityTask3.ActivityType2.group_activityshare);
        ActivityTask3.loadData(id);
    }

    @Override
    public void reloadData(ReturnMap return_obj) {
        super.reloadData(return_obj);
        // A null parse leaves every view as it is; the parsed object is kept for both share paths.
        groupShopDetail = JsonUtilMVC.getSingleObjectFromJson(return_obj, GroupShopDetail.class);
        if (groupShopDetail == null) return;
        urls = groupShopDetail.getImgs();
        tvgsdname.setText(groupShopDetail.getGoods_name());
        tvgsdctnum.setText(groupShopDetail.getSuccess_number() + groupShopDetail.getUnit() + "成团");
        tvgsdjhj.setText("¥" + groupShopDetail.getPrice());
        tvguige.setText(groupShopDetail.getSpu()+"/件");
        tvgsdptj.setText("¥" + groupShopDetail.getMarket_price() + "原价");
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        tvgsdptj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Times arrive as strings of seconds and are multiplied by 1000 for the formatters, which
        // accept a Number as milliseconds.
        double start_time = Double.parseDouble(groupShopDetail.getStart_time());
        double end_time = Double.parseDouble(groupShopDetail.getEnd_time());
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM-dd HH:mm:ss");
        String hour3 = formatter3.format(1000.0 * end_time);
        double now_time = Double.parseDouble(groupShopDetail.getNow_time());
        SimpleDateFormat formatter5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String hour5 = formatter5.format(1000.0 * end_time);
        // The end time is shown in the device's default time zone.
        tvgsdhdsj.setText("本次活动结束时间为" + hour5);
        // The remaining time uses the server's now_time, not the device clock: end 1000 and now
        // 400 give 600 s, started as 600000 ms on both timers; any fraction is cut before the
        // ×1000.
        double timer = end_time - now_time;
        String generateTime = "";
        generateTime = generateTime + generateTime(1000.0 * timer);
        mDtvSimple.start(((long) timer) * 1000);
        CountdownView mCvCountdownView = findViewById(R.id.cv_convertDaysToHours);
        mCvCountdownView.start(((long) timer) * 1000);
        //设置内嵌样式
        banner.setImages(urls)
                .setImageLoader(new GlideImageLoader()).setOnBannerListener(this)
                .setDelayTime(4500)
                .setIndicatorGravity(7)
                .setBannerStyle(2)
                .start();
        // Page changes use the accordion transition; the banner auto-advances every 4.5 s.
        banner.setBannerAnimation(AccordionTransformer.class);

    }

    /**
     * Formats milliseconds as hours, minutes and seconds, dropping the hours when they are zero:
     * 3725000 gives 01h02m05s and 125000 gives 02m05s; hours are not wrapped into days.
     */
    public static String generateTime(double time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds",minutes, seconds);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gsd_share;
    }

    public void reloadProductData(ReturnMap return_obj) {
        List<GroupShopping> models = JsonUtilMVC.getListFromJson(return_obj, GroupShopping.class);
        if (models != null && models.size() > 0) {
            orderEntities = models;
        }
        // The adapter is rebuilt on every response, so the grid shows whatever orderEntities holds
        // after the check above.
        myOrderAdapter = new MyGroupShopHRHDAdapter(this, orderEntities);
        rcvGoodsList.setAdapter(myOrderAdapter);
    }
}
