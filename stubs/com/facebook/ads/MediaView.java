/* Stand-in for the Audience Network ads SDK, which needs its ad server (not reachable here). */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The ad's media: empty, since no ad server sends any; no media plays, so it has nothing to tell a listener. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
    }
}
