/*
 * Validates a trimmed playlist name and keeps the reason for the last refusal. The checks run in
 * order (empty, then reserved, then already in MusicStore), so only the first failing reason is
 * kept. Example: "  __a " trims to "__a" and is refused as reserved. MusicStore must already be
 * initialized. A valid name resets the hint to "".
 */
package androidmusic.playerfreejz.util;

import android.content.Context;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.store.MusicStore;

/** Checks a playlist name: not empty, not one of the app's own, not one already used. */
public class InputValidator {
    private final Context mContext;
    private String mInvalidateHint = "";

    public InputValidator(Context context) {
        mContext = context;
    }

    public boolean isValid(String input) {
        String name = input.trim();
        if (name.isEmpty()) {
            mInvalidateHint = mContext.getString(R.string.hint_music_list_name_empty);
        } else if (MusicStore.isReservedName(name)) {
            mInvalidateHint = mContext.getString(R.string.hint_music_list_name_reserved);
        } else if (MusicStore.getInstance().isMusicListExists(name)) {
            mInvalidateHint = mContext.getString(R.string.hint_music_list_name_exists);
        } else {
            mInvalidateHint = "";
            return true;
        }
        return false;
    }

    /** Why the last checked name was refused. */
    public String getInvalidateHint() {
        return mInvalidateHint;
    }
}
