package com.bramevia.malls.business.view.picgenerate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.zxing.WriterException;

/**
 * 店铺二维码海报：a QR code of the shop's invitation link.
 */
public class ShareQrCodePicModel extends GeneratePictureManager.PicModel {
    private final String shareLink;

    public ShareQrCodePicModel(ViewGroup rootView, String shareLink) {
        super(rootView);
        // An empty link gets the shop page that the QR code screen shows for it.
        this.shareLink = TextUtils.isEmpty(shareLink) ? "http://shop.example/Mobile/Index/index.html" : shareLink;
    }

    @Override
    View createView(Context context) {
        LinearLayout poster = column(context);
        addText(poster, "扫码进店", 20, "#222222");
        try {
            addImage(poster, qrCode(shareLink, 400), 400);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        addText(poster, "长按识别二维码", 14, "#666666");
        return poster;
    }
}
