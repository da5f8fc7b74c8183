/*
 * Converts a dimension resource to whole pixels through Resources, which scales by display density
 * and rounds to an int.
 */
package androidmusic.playerfreejz.util;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

public final class DimenUtil {
    private DimenUtil() {}

    /** The dimension in whole pixels. */
    public static int getDimenPx(Resources resources, @DimenRes int id) {
        return resources.getDimensionPixelSize(id);
    }
}
