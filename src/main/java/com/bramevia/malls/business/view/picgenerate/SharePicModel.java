/*
 * Builds the group-buy share poster as one white column: an optional avatar, the goods name, a
 * spec/unit line, the two prices and the group-size line. When the detail has a link, a QR code of
 * that link and a caption follow. Null or empty detail fields print as empty text.
 */
package com.bramevia.malls.business.view.picgenerate;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bramevia.malls.business.entity.GroupShopDetail;
import com.google.zxing.WriterException;

/**
 * 拼团分享海报：the shop avatar, the goods, its prices and a QR code of the activity's link.
 */
public class SharePicModel extends GeneratePictureManager.PicModel {
    private final GroupShopDetail detail;
    /**
     * Zero means no avatar; set it before generate, because createView reads it at that point.
     */
    private int avatarResId;

    public SharePicModel(ViewGroup rootView, GroupShopDetail detail) {
        super(rootView);
        this.detail = detail;
    }

    public void setAvatarResId(int avatarResId) {
        this.avatarResId = avatarResId;
    }

    @Override
    View createView(Context context) {
        LinearLayout poster = column(context);
        if (avatarResId != 0) {
            addImage(poster, BitmapFactory.decodeResource(context.getResources(), avatarResId), 120);
        }
        addText(poster, orEmpty(detail.getGoods_name()), 20, "#222222");
        // E.g. spu "500g" and unit "box" give "500g/box"; if both are missing, the row is just
        // "/".
        addText(poster, orEmpty(detail.getSpu()) + "/" + orEmpty(detail.getUnit()), 14, "#666666");
        addText(poster, "拼团价 ¥" + orEmpty(detail.getPrice()), 20, "#E53935");
        addText(poster, "市场价 ¥" + orEmpty(detail.getMarket_price()), 14, "#999999");
        addText(poster, orEmpty(detail.getSuccess_number()) + orEmpty(detail.getUnit()) + "成团", 14, "#666666");
        if (!TextUtils.isEmpty(detail.getUrl())) {
            try {
                addImage(poster, qrCode(detail.getUrl(), 300), 300);
            } catch (WriterException e) {
                // Rethrown unchecked because createView declares no checked exceptions; generate
                // catches it and passes it on to the listener.
                throw new IllegalStateException(e);
            }
            addText(poster, "长按识别二维码参与拼团", 14, "#666666");
        }
        return poster;
    }
}
