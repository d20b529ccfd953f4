/* Stand-in for the Audience Network ads SDK, which needs its ad server (not reachable here). */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad's icon: empty, since no ad server sends one. */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
