/*
 * Lets a single listener hear each scroll offset change, followed by at most one edge event.
 * Reaching the bottom is tested first, and the top is reported only otherwise. With no listener
 * set, scrolling keeps the base WebView behaviour.
 */
package com.pridavel.publics.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that tells its listener of every scroll, and when the page reaches its end or top. */
public class NewWebView extends WebView {
    private OnScrollChangeListener listener;

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // Content height is in CSS pixels, so it is multiplied by the scale before being compared
        // with view pixels, and a gap of one pixel or less counts as the end. For example, height
        // 1000 at scale 2 in an 1800-pixel view with t 199 gives 2000 - 1999 = 1, so onPageEnd
        // fires. A page shorter than the view reports end, never top.
        if (getContentHeight() * getScale() - (getHeight() + t) <= 1) {
            listener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            listener.onPageTop(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);
    }
}
