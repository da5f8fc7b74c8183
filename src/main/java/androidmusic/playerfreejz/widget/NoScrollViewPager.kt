/*
 * Keeps paging under program control by refusing all touch input, so setCurrentItem calls are the
 * only way the page changes.
 */
package androidmusic.playerfreejz.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that ignores swipes: only the tabs change its page. */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent means the pager neither intercepts its children's
     * gestures nor consumes any itself, so views inside the pages still get their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
