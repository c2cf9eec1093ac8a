/*
 * Renders a poster view to a bitmap without attaching it to any window. A PicModel subclass builds
 * the view tree from the root view's context, using the shared helpers for a white column, text
 * rows, images and QR codes. generate then measures the tree at a fixed width and unbounded
 * height, lays it out, draws it onto a bitmap canvas and reports either the bitmap or the caught
 * exception to the listener. The shared instance keeps no state between calls.
 */
package com.bramevia.malls.business.view.picgenerate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Lays a share poster out off-screen, draws it to a Bitmap and hands the bitmap (or the error) to
 * the listener.
 */
public class GeneratePictureManager {
    /**
     * Poster width in raw pixels, not dp, so the bitmap is 720 px wide on every device; its height
     * comes from the content.
     */
    private static final int POSTER_WIDTH = 720;
    private static GeneratePictureManager instance;

    public interface OnGenerateListener {
        /**
         * Each call gets exactly one non-null argument: the exception on failure, or the bitmap on
         * success.
         */
        void onGenerateFinished(Throwable e, Bitmap bitmap);
    }

    /**
     * A poster: the views it shows, built with the context of the screen's root view.
     */
    public abstract static class PicModel {
        /**
         * generate reads only its context to build the poster; nothing is added to this view
         * group.
         */
        final ViewGroup rootView;

        PicModel(ViewGroup rootView) {
            this.rootView = rootView;
        }

        abstract View createView(Context context);

        static LinearLayout column(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setBackgroundColor(Color.WHITE);
            // Padding is in raw pixels, matching the pixel-based poster width.
            layout.setPadding(40, 40, 40, 40);
            return layout;
        }

        static void addText(LinearLayout parent, String text, int sp, String color) {
            TextView tv = new TextView(parent.getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(Color.parseColor(color));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 8, 0, 8);
            parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        static void addImage(LinearLayout parent, Bitmap bitmap, int size) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setImageBitmap(bitmap);
            parent.addView(iv, new LinearLayout.LayoutParams(size, size));
        }

        /**
         * Encodes the content as a size-by-size QR matrix with UTF-8 text and a one-module quiet
         * zone, then copies it into an ARGB bitmap, black for set modules and white otherwise;
         * encoding failures surface as WriterException.
         */
        static Bitmap qrCode(String content, int size) throws WriterException {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Row-major index: pixel (x, y) sits at y*size + x, e.g. (3, 1) in a 300-px code is
            // index 303.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        }

        /**
         * Maps null as well as an empty string to "", so a missing field never prints as the word
         * null.
         */
        static String orEmpty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }

    public static GeneratePictureManager getInstance() {
        if (instance == null) {
            instance = new GeneratePictureManager();
        }
        return instance;
    }

    public void generate(PicModel model, OnGenerateListener listener) {
        Bitmap bitmap;
        try {
            View poster = model.createView(model.rootView.getContext());
            // Width is fixed at exactly 720 and height is UNSPECIFIED, so the column grows to fit
            // all its rows.
            poster.measure(View.MeasureSpec.makeMeasureSpec(POSTER_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Layout must follow measure so that each child has bounds before draw; without it the
            // views have nowhere to draw.
            poster.layout(0, 0, poster.getMeasuredWidth(), poster.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(poster.getMeasuredWidth(), poster.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            poster.draw(new Canvas(bitmap));
        } catch (Exception e) {
            listener.onGenerateFinished(e, null);
            return;
        }
        // Kept outside the try so that an exception thrown by the listener is not handed back to
        // it as a generation error.
        listener.onGenerateFinished(null, bitmap);
    }
}
