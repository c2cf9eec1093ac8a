// Stand-in for the Banner library's ImageLoader: the app's way to make and fill a banner page's ImageView.
package com.youth.banner_lib.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
