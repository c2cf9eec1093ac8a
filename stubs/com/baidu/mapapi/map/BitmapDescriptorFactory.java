// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory: decodes a drawable resource. The
// resources are those of the application whose MapView was created last (the SDK's own init is
// not needed).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapDescriptorFactory {
    static Context context;

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
