// Stand-in for UMeng's UMImage: an image to share, from a file, a drawable resource id or a URL.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, int drawableId) {
        source = drawableId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public Object getSource() {
        return source;
    }
}
