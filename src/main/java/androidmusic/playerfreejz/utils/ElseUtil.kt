/*
 * Sets a drawable, sized in dp, as the top compound drawable of a RadioButton.
 */
package androidmusic.playerfreejz.utils

import android.content.Context
import android.widget.RadioButton
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ElseUtil {
    /** Puts the drawable above the button's text, sized width x height dp. */
    fun setDrawableForRadioButton(rb: RadioButton, context: Context, @DrawableRes drawable: Int, width: Int, height: Int) {
        val icon = ContextCompat.getDrawable(context, drawable) ?: return
        // setCompoundDrawables draws with these bounds, so they are set first; a drawable that
        // fails to load leaves the button unchanged.
        icon.setBounds(0, 0, ScreenUtils.dip2px(width, context), ScreenUtils.dip2px(height, context))
        rb.setCompoundDrawables(null, icon, null, null)
    }
}
