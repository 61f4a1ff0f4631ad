package com.galnelix.adbanner;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The view in the app's layout that holds the current provider's banner.
 */
public class BannerAdContainer extends LinearLayout {

    public BannerAdContainer(Context context) {
        super(context);
    }
}
