package com.applovin.impl.sdk.utils;

import android.content.Context;

public class g_2 {

    /** The colour value of a colour resource. */
    public static int a(int colorRes, Context context) {
        return context.getResources().getColor(colorRes);
    }
}
