// Stand-in for the ad service's banner view, which can't be had here: a plain view with no ad in it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
