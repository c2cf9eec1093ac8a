/*
 * Builds a share picture for the group-buy product passed in the intent, saves it as a PNG,
 * previews it in a swipeable pager and shares it to WeChat through the Umeng share kit. onCreate
 * reads the product, sets the platform keys and starts generate(). The generator's callback hands
 * the bitmap to saveBitmapAsPng, which writes the file, stores it in the static
 * GroupShopShareActivity.currenimg, and then runs init(), setFiles() and create() in that order to
 * build the preview. share() reads that same static file, so sharing is refused until a save has
 * succeeded. The pager keeps one view per image in mViews, which the adapter shares by reference,
 * and mSelectedPosition tracks the page that the delete and save buttons act on.
 */
package com.bramevia.malls.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.picgenerate.CompleteImageView;
import com.bramevia.malls.business.view.picgenerate.GeneratePictureManager;
import com.bramevia.malls.business.view.picgenerate.SharePicModel;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 图像预览
 */
public class CreateShareImg extends BaseActivity {

    /**
     * Values of mStatus: URLS makes create() build pages from mUrls, and FILES makes it build them
     * from mFiles.
     */
    private static final byte URLS = 0x00;
    private static final byte FILES = 0x01;
    @BindView(R.id.llshare)
    public LinearLayout llshare;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    CompleteImageView completeImageView;
    /**
     * Product read from the intent in onCreate; it supplies the picture content and the parts of
     * the saved file's name.
     */
    GroupShopDetail groupShopDetail;
    /**
     * Activity whose inflater and content resolver build the pages and save images; setFiles may
     * replace it.
     */
    private Activity mActivity;
    /**
     * 当前viewpage所处位置
     */
    private int mSelectedPosition;
    /**
     * Page index that create() selects after attaching the adapter.
     */
    private int mStartPosition;
    private ViewPager mViewPager;
    private TextView tvImageCount;
    /**
     * 当前页面状态，用于删除图片设置监听响应
     */
    private byte mStatus;
    /**
     * 页面视图
     */
    private List<View> mViews;
    /**
     * 页面适配器
     */
    private MyPagerAdapter mAdapter;
    /**
     * 网络图片路径集合
     */
    private List<String> mUrls;
    /**
     * 本地图片文件
     */
    private List<File> mFiles;
    /**
     * 网络图片下载到本地的图片集合
     */
    private List<File> mDownloadFiles;
    /**
     * 用于删除图片监听
     */
    private OnDeleteItemListener mListener;
    /**
     * 删除/下载图片按钮
     */
    private ImageView imDelete;
    private ImageView imDownload;
    /**
     * Reports the share outcome with a toast; an error shows the throwable's message, and the
     * start event does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Util.showToast(CreateShareImg.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Util.showToast(CreateShareImg.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Util.showToast(CreateShareImg.this, "分享取消");
        }
    };

    public void onShareClick(View view) {
        share();
    }

    private void share() {
        // currenimg is set only by saveBitmapAsPng and reset to null when the write fails, so null
        // here means no picture is ready.
        if (GroupShopShareActivity.currenimg == null) {
            Util.showToast(mContext, "生成图片后方可分享！");
            return;
        }
        //初始化分享组件
        ShareAction shareAction = new ShareAction(this);
        UMImage umImage = new UMImage(this, GroupShopShareActivity.currenimg);
        shareAction.withText("冰盒商城");
        shareAction.withMedia(umImage);
        // Only WeChat chat and WeChat Moments appear in the share panel, even though QQ keys are
        // also set in onCreate.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the share app's result to Umeng so that umShareListener receives its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_share_img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_share_img);
        mActivity = this;
        groupShopDetail = getIntent().getParcelableExtra("groupShopDetail");
        // Gets the share API for this activity before the platform keys are set.
        UMShareAPI.get(this);
        PlatformConfig.setQQZone(MyApplication.pluginQQAppid, MyApplication.pluginQQSecret);
        PlatformConfig.setWeixin(MyApplication.pluginWeixinAppid, MyApplication.pluginWeixinSecret);
        // Starts the picture build; the preview appears only once the generator's callback
        // delivers a bitmap.
        generate();
    }

    /**
     * 图片合并
     */
    private void generate() {
        SharePicModel model = new SharePicModel((ViewGroup) getWindow().getDecorView(), groupShopDetail);
        model.setAvatarResId(R.mipmap.ic_launcher);
        GeneratePictureManager.getInstance().generate(model, (e, result) -> {
            // On an error or a null bitmap nothing is saved, so currenimg keeps its previous value
            // and no preview is built.
            if (e == null && result != null) {
                saveBitmapAsPng(result, System.currentTimeMillis() + ".png");
            }
        });
    }

    public void saveBitmapAsPng(Bitmap bitmap, String fileName) {
        // The folder must exist before the stream opens; otherwise FileOutputStream fails with
        // FileNotFoundException, which is handled below.
        File file = new File(Environment.getExternalStorageDirectory() + "/IFreshBoxBussiness/images/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name joins goods name, SPU, market price and price with no separator or extension,
        // so building the same product again reuses one path, and the old file is deleted first.
        GroupShopShareActivity.currenimg = new File(Environment.getExternalStorageDirectory() + "/IFreshBoxBussiness/images/" + groupShopDetail.getGoods_name()
                + groupShopDetail.getSpu() + groupShopDetail.getMarket_price() + groupShopDetail.getPrice());
        if (GroupShopShareActivity.currenimg.exists()) {
            GroupShopShareActivity.currenimg.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(GroupShopShareActivity.currenimg);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            List<File> list = new ArrayList<>();
            list.add(GroupShopShareActivity.currenimg);
            // init() must run before setFiles and create because both use the views and buttons it
            // looks up; setFiles also calls init() itself.
            init();
            // One file at start position 0, so the counter reads 1/1.
            setFiles(this, list, 0);
            create();
        } catch (FileNotFoundException e) {
            // Clearing the static file makes share() refuse with its toast instead of sending a
            // partly written file.
            GroupShopShareActivity.currenimg = null;
            e.printStackTrace();
        } catch (IOException e) {
            GroupShopShareActivity.currenimg = null;
            e.printStackTrace();
        }
    }

    /**
     * 传递网络图片路径集合，初始位置状态
     *
     * @param path
     * @param startPosition
     */
    public void setUrls(List<String> path, int startPosition) {
        // Precondition: init() has already run, since imDelete and tvImageCount are used below.
        // The paths are copied into mUrls, so later changes to the caller's list are not seen.
        if (mUrls == null)
            mUrls = new ArrayList<>();

        else
            mUrls.clear();

        mUrls.addAll(path);
        mStatus = URLS;
        // Deleting is only wired for local files, so the delete button is hidden for web images.
        imDelete.setVisibility(View.GONE);
        if (mDownloadFiles == null)
            mDownloadFiles = new ArrayList<>();
        else
            mDownloadFiles.clear();
        mStartPosition = startPosition;
        // Example: startPosition 2 with 5 paths shows 3/5, because the counter is 1-based.
        String s = (startPosition + 1) + "/" + path.size();
        tvImageCount.setText(s);
    }

    /**
     * 传递本地文件，初始位置状态
     *
     * @param path
     * @param startPosition
     */
    public void setFiles(Activity activity, List<File> path, int startPosition) {
        mActivity = activity;
        init();
        if (mFiles == null)
            mFiles = new LinkedList<>();
        else
            mFiles.clear();
        // The files are copied into this activity's own list, and the delete button later removes
        // from it by index.
        mFiles.addAll(path);
        mStatus = FILES;
        // Saving to the gallery reads mDownloadFiles, which belongs to URL mode, so the button is
        // hidden for local files.
        imDownload.setVisibility(View.GONE);
        mStartPosition = startPosition;
        String s = (startPosition + 1) + "/" + path.size();
        tvImageCount.setText(s);
    }

    /**
     * 删除图片监听
     *
     * @param listener
     */
    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        // The listener receives the index the image had before it was removed.
        mListener = listener;
    }

    private void init() {

        ImageView imColse = (ImageView) findViewById(R.id.scale_image_close);
        imDelete = (ImageView) findViewById(R.id.scale_image_delete);
        imDownload = (ImageView) findViewById(R.id.scale_image_save);
        tvImageCount = (TextView) findViewById(R.id.scale_image_count);
        mViewPager = (ViewPager) findViewById(R.id.scale_image_view_pager);

        // Removes the current image from mFiles, then mViews and the pager, all at
        // mSelectedPosition, telling the listener in between. Example: with 3 images and page 1
        // selected, the counter afterwards reads 2/2 and the pager is rebuilt from the shortened
        // list.
        imDelete.setOnClickListener(v -> {
            // Size is taken before anything is removed.
            int size = mViews.size();
            mFiles.remove(mSelectedPosition);
            if (mListener != null)
                mListener.onDelete(mSelectedPosition);
            mViewPager.removeView(mViews.remove(mSelectedPosition));
            if (mSelectedPosition != size) {
                String s = (mSelectedPosition + 1) + "/" + mViews.size();
                tvImageCount.setText(s);
            }
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-add
            // every page from the shortened list.
            mAdapter.notifyDataSetChanged();
        });

        //保存当前图片到系统相册
        imDownload.setOnClickListener(v -> {
            try {
                // Copies the file for the current page into the system gallery, using the file
                // name as the title; a missing file is only logged.
                MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), mDownloadFiles.get(mSelectedPosition).getAbsolutePath(),
                        mDownloadFiles.get(mSelectedPosition).getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        });

        // Keeps mSelectedPosition and the 1-based counter in step with swipes; the delete and save
        // buttons act on this index.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                String s = (position + 1) + "/" + mViews.size();
                tvImageCount.setText(s);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one page view per image and attaches a new adapter over mViews; the adapter holds the
     * same list, so removals made by the delete button are visible to it.
     */
    public void create() {
        mViews = new ArrayList<>();
        mAdapter = new MyPagerAdapter(mViews);
        // In URL mode the pages are inflated, but no image is set on them here.
        if (mStatus == URLS) {
            for (String path : mUrls) {
                View view = mActivity.getLayoutInflater().inflate(R.layout.view_scale_image, null);
                SubsamplingScaleImageView sView = view.findViewById(R.id.scale_image_view);
                mViews.add(view);
            }
            mViewPager.setAdapter(mAdapter);
        } else if (mStatus == FILES) {
            for (File file : mFiles) {
                View view = mActivity.getLayoutInflater().inflate(R.layout.view_scale_image, null);
                SubsamplingScaleImageView sView = view.findViewById(R.id.scale_image_view);
                mViews.add(view);
                // Each page shows its file through a file URI.
                sView.setImage(ImageSource.uri(Uri.fromFile(file)));
            }
            mViewPager.setAdapter(mAdapter);
        }
        /*初始化选中位置*/
        mViewPager.setCurrentItem(mStartPosition);
    }

    /**
     * 删除图片接口
     */
    public interface OnDeleteItemListener {
        /**
         * 删除图片
         *
         * @param position 位于viewpage的下标
         */
        void onDelete(int position);
    }


    /**
     * 简单的Viewpage适配器
     */
    class MyPagerAdapter extends PagerAdapter {
        /**
         * The same list object as mViews, not a copy.
         */
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key and the view are compared
            // by identity.
            return view == object;
        }

        /**
         * 刷新适配器
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as gone, so notifyDataSetChanged rebuilds all of them
            // instead of keeping stale views after a delete.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added each time this position is shown, and it is also
            // returned as the page key.
            container.addView(views.get(position));
            return views.get(position);
        }

        /**
         * 删除视图后下标可能等于views的大小，此时移除最后一个视图，避免越界
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Example: after deleting the last of 3 pages, the pager may destroy position 2 while
            // views now holds 2 items, so views.get(1) is removed; with no views left, position 0
            // is skipped.
            if (position == 0 && views.size() == 0)
                return;
            else if (position == views.size())
                container.removeView(views.get(position - 1));
            else
                container.removeView(views.get(position));
        }
    }
}
