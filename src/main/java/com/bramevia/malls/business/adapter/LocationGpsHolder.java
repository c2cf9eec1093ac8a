package com.bramevia.malls.business.adapter;

import android.widget.TextView;

/**
 * Holds the address and block-name text views of one displayed row.
 */
public class LocationGpsHolder {
    public TextView address;
    public TextView blockName;
}
