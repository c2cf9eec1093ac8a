/*
 * Shows a QR code for the user's share link and lets the user share a generated picture to WeChat
 * chat or WeChat Moments. When data loads, reloadData parses the user record, encodes the share
 * link (or a fixed fallback URL) into a cropped black-and-white bitmap with ZXing, and wires up
 * the share button. Tapping share renders a picture through GeneratePictureManager and writes it
 * as a PNG under external storage. The file is kept in currenimg, and share then opens the share
 * panel. umShareListener reports each share outcome as a toast.
 */
package com.bramevia.malls.business.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.UserFragmentEntity;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.NoDoubleClickListener;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.picgenerate.GeneratePictureManager;
import com.bramevia.malls.business.view.picgenerate.ShareQrCodePicModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class BarCodeActivity extends BaseActivity {
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.tv_fenxiang)
    public LinearLayout tv_fenxiang;
    @BindView(R.id.ivbarcode)
    public ImageView ivbarcode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_barcode;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The task is built and then loaded through the static loadData call; the parsed response
        // is handled in reloadData below.
        new FragmentTask(this, null, FragmentTask.FragmentType.usersQRCode);
        FragmentTask.loadData();
    }


    @Override
    public void reloadData(ReturnMap data) {
        final UserFragmentEntity userFragmentEntity = JsonUtilMVC.getSingleObjectFromJson(data, UserFragmentEntity.class);
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // fixed shop URL. The code asks for 200 x 200 and then crops it, so the shown bitmap is
        // usually smaller than that.
        if (!TextUtils.isEmpty(userFragmentEntity.getShareLink())) {
            Bitmap bitmap2 = generateBitmap(userFragmentEntity.getShareLink(), 200, 200, true);
            ivbarcode.setImageBitmap(bitmap2);
        } else {
            Bitmap bitmap2 = generateBitmap("http://shop.example/Mobile/Index/index.html", 200, 200, true);
            ivbarcode.setImageBitmap(bitmap2);
        }
        // The click listener is set only after data arrives, so the share button does nothing
        // before the first reload. It passes the raw share link, not the fallback URL.
        tv_fenxiang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                generate(userFragmentEntity.getShareLink());
            }
        });
    }


    /**
     * The picture is built from the window's decor view and the link. The callback saves only when
     * no exception was reported and a non-null result came back; that result is a Bitmap, since it
     * goes to saveBitmapAsPng.
     */
    private void generate(String shareLink) {

        ShareQrCodePicModel model = new ShareQrCodePicModel((ViewGroup) getWindow().getDecorView(),shareLink);
        GeneratePictureManager.getInstance().generate(model,(ex, file) -> {
            if (ex == null && file != null) {
                // Names the file by the current millisecond count, for example 123456789.png, so
                // each share normally writes a new file.
                saveBitmapAsPng(file, System.currentTimeMillis() + ".png");
            }
        });
    }

    /**
     * Set by saveBitmapAsPng before the write is attempted and read by share. It holds the most
     * recent image path.
     */
    File currenimg;

    /**
     * Writes the bitmap as a PNG into SampleShopBusiness/images under external storage, then opens
     * the share panel. PNG is lossless, so the quality value of 100 has no effect. Both exception
     * types show the same toast about read and write permission.
     */
    public void saveBitmapAsPng(Bitmap bitmap, String fileName) {
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/SampleShopBusiness/images/");
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // shows up as FileNotFoundException when the stream opens.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        currenimg = new File(Environment.getExternalStorageDirectory() + "/SampleShopBusiness/images/" + fileName);

        //如果之前已存在则删除重新生成保存
        if (currenimg.exists()) {
            currenimg.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(currenimg);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            ArrayList<File> files = new ArrayList<>();
            files.add(currenimg);
            // Reached only after the stream has been written, flushed and closed, so the file is
            // complete when sharing starts.
            share();
        } catch (FileNotFoundException e) {
            Util.showToast(this, "请检查读写权限是否开启");
            e.printStackTrace();
        } catch (IOException e) {
            Util.showToast(this, "请检查读写权限是否开启");
            e.printStackTrace();
        }

    }

    /**
     * Returns early with a toast if no image path was ever set. Otherwise it attaches the fixed
     * text and the image file, limits the panel to WeChat chat and Moments, and routes results to
     * umShareListener.
     */
    private void share() {

        ShareAction shareAction = new ShareAction(this);
        if (currenimg == null) {
            Util.showToast(this, "请先生成图片！");
            return;
        }
        UMImage image = new UMImage(this, currenimg);
        shareAction.withText("示例商店");
        shareAction.withMedia(image);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    /**
     * Shows a toast for success, for cancel, or with the thrown error's message. onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Util.showToast(BarCodeActivity.this, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Util.showToast(BarCodeActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            Util.showToast(BarCodeActivity.this, "分享取消");
        }
    };

    /**
     * 生成二维码图片
     *
     * @param content    内容
     * @param width      宽
     * @param height     高
     * @param crop_white true：删除边框白边
     * @return 图片
     */
    public  Bitmap generateBitmap(String content, int width, int height, boolean crop_white) {
        // Encodes content as a UTF-8 QR code at error correction level H with a one-module margin.
        // It can crop to the dark area, then maps each module to an opaque black or white
        // ARGB_8888 pixel. Any exception, including one from deleteWhite, returns null.
        Bitmap bitmap = null;
        try {
            Hashtable hashtable = new Hashtable();
            //编码格式
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //纠错等级
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置白边
            hashtable.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();

            //生成二维码
            BitMatrix matrix
                    = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hashtable);

            //是否删除二维码白边
            if (crop_white) {
                matrix = deleteWhite(matrix);
            }

            // Width and height are read again because cropping changes the matrix size. For
            // example, a 200 x 200 matrix whose dark area spans 180 x 180 becomes 180 x 180, and
            // the pixel array must match it.
            width = matrix.getWidth();
            height = matrix.getHeight();

            // The pixels are stored row by row at index row * width + column. With width 180, row
            // 2 and column 5 land at index 365.
            int[] pixels = new int[width * height];
            //根据Matrix信息设置每一个点的颜色
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    if (matrix.get(column, row)) {
                        //true：黑色模块; false：空白处的位置
                        pixels[row * width + column] = 0xff000000;
                    } else {
                        pixels[row * width + column] = 0xffffffff;
                    }
                }
            }

            //生成二维码图片
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Copies only the enclosing rectangle of set bits into a new matrix, shifting each bit by the
     * rectangle's left and top. An all-white matrix makes getEnclosingRectangle return null. The
     * index read then throws, and generateBitmap catches it and returns null.
     */
    private BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        // rec holds left, top, width and height. For example, {10, 10, 180, 180} gives a 180 x 180
        // result read from offset 10,10.
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        // Every bit starts unset, so only the dark modules need to be copied in.
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

}
