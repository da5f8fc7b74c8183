/*
 * A centered confirm dialog. Builder puts the title and message in the argument Bundle and sets
 * the confirm listener on the instance. initView fills the views through getTitleText and
 * getMessageText and wires both buttons; confirm dismisses and then calls onConfirmed. A subclass
 * can override those three protected methods to supply other text or another confirm action while
 * keeping this layout and these buttons.
 */
package androidmusic.playerfreejz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidmusic.playerfreejz.R;

import androidx.annotation.StringRes;

/** A title, a message, and a cancel and a confirm button. */
public class MessageDialog extends RootDialog {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    private DialogInterface.OnClickListener mPositiveListener;

    public static class Builder {
        private final Context mContext;
        /**
         * Unlike the message, the title has no default, so a title never set stays null and hides
         * the title view.
         */
        private String mTitle;
        private String mMessage = "";
        private DialogInterface.OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Resolved with the builder's context at once. A message never set shows as empty text.
         */
        public Builder setMessage(@StringRes int message) {
            mMessage = mContext.getString(message);
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        /**
         * The title may go into the Bundle as null; getTitleText then returns null, which initView
         * treats as no title.
         */
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, mTitle);
            args.putString(KEY_MESSAGE, mMessage);
            dialog.setArguments(args);
            dialog.mPositiveListener = mPositiveListener;
            return dialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialog(Dialog dialog) {
    }

    /** The title shown, or null for none. */
    protected String getTitleText() {
        return requireArguments().getString(KEY_TITLE);
    }

    protected String getMessageText() {
        return requireArguments().getString(KEY_MESSAGE);
    }

    /** What confirm does once the dialog is closing. */
    protected void onConfirmed() {
        if (mPositiveListener != null) {
            // BUTTON_POSITIVE is passed as which, so a listener shared with other buttons can tell
            // confirm apart.
            mPositiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void initView(View view) {
        String title = getTitleText();
        TextView tvTitle = view.findViewById(R.id.dialog_tv_title);
        tvTitle.setText(title);
        // A null title hides the view with GONE, so the message moves up. An empty string still
        // counts as a title and keeps the view visible.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.dialog_tv_message)).setText(getMessageText());
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> dismiss());
        // Cancel only dismisses. Confirm also runs onConfirmed, after dismiss.
        view.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            dismiss();
            onConfirmed();
        });
    }
}
