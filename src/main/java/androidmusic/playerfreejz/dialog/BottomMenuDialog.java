/*
 * A menu dialog anchored to the bottom, built through Builder. The title and the icon and text
 * resource ids go into the fragment's argument Bundle, while the item listener is set directly on
 * the new instance. RootDialog's hooks supply the layout and the gravity. initView reads the
 * arguments back, inflates one row per text and wires each row to report its index. The listener
 * is a plain field, so only the instance that build returned holds it.
 */
package androidmusic.playerfreejz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidmusic.playerfreejz.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

/** A title and a list of menu items, each an icon and a text; a tap hands on the item's index. */
public class BottomMenuDialog extends RootDialog {
    /**
     * Argument keys: build writes them and initView reads them, so both sides must use the same
     * ones.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ICONS = "icons";
    private static final String KEY_TEXTS = "texts";

    /**
     * Set only by Builder.build. When it is null, rows still show but taps do nothing.
     */
    private DialogInterface.OnClickListener mItemClickListener;

    /**
     * Icons and texts are always appended together, so index i in both lists belongs to the same
     * item.
     */
    public static class Builder {
        private String mTitle = "";
        private final ArrayList<Integer> mIcons = new ArrayList<>();
        private final ArrayList<Integer> mTexts = new ArrayList<>();
        private DialogInterface.OnClickListener mItemClickListener;

        /**
         * The context is not kept, because items are stored as resource ids and resolved only when
         * the rows are inflated.
         */
        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Items appear in call order, and that order gives the index the listener receives.
         * Inserting a call shifts every later index.
         */
        public Builder addMenuItem(@DrawableRes int icon, @StringRes int text) {
            mIcons.add(icon);
            mTexts.add(text);
            return this;
        }

        /** which is the index of the tapped item, in the order they were added. */
        public Builder setOnMenuItemClickListener(DialogInterface.OnClickListener listener) {
            mItemClickListener = listener;
            return this;
        }

        /**
         * Each call returns a new dialog with the title, items and listener collected so far.
         */
        public BottomMenuDialog build() {
            BottomMenuDialog dialog = new BottomMenuDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, mTitle);
            args.putIntegerArrayList(KEY_ICONS, mIcons);
            args.putIntegerArrayList(KEY_TEXTS, mTexts);
            dialog.setArguments(args);
            dialog.mItemClickListener = mItemClickListener;
            return dialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_menu;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onDialog(Dialog dialog) {
    }

    @Override
    public void initView(View view) {
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.dialog_tv_title)).setText(args.getString(KEY_TITLE));
        ViewGroup items = view.findViewById(R.id.dialog_menu_items);
        // Rows from an earlier call are cleared, so running initView again on the same view never
        // shows an item twice.
        items.removeAllViews();
        ArrayList<Integer> icons = args.getIntegerArrayList(KEY_ICONS);
        ArrayList<Integer> texts = args.getIntegerArrayList(KEY_TEXTS);
        // The loop counts over texts and reads icons at the same index; Builder keeps the two
        // lists the same length.
        for (int i = 0; i < texts.size(); i++) {
            View item = LayoutInflater.from(view.getContext()).inflate(R.layout.item_bottom_menu, items, false);
            ((ImageView) item.findViewById(R.id.menu_iv_icon)).setImageResource(icons.get(i));
            ((TextView) item.findViewById(R.id.menu_tv_text)).setText(texts.get(i));
            // The lambda needs an effectively final copy of the loop index. Tapping the third row
            // reports 2.
            final int which = i;
            item.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // getDialog() is passed as the DialogInterface, so the listener can dismiss
                    // the menu itself.
                    mItemClickListener.onClick(getDialog(), which);
                }
            });
            items.addView(item);
        }
    }
}
