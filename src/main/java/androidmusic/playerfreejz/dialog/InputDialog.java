/*
 * A centered text-entry dialog. Builder turns the title and hint resource ids into strings with
 * its context and stores them, with the preset text, in the argument Bundle. The validator and the
 * confirm listener are set on the instance. initView fills the views from the arguments and wires
 * both buttons. Confirm trims the input, checks it only if a validator is set, and then either
 * shows the validator's hint and stays open, or dismisses and passes the trimmed text on.
 */
package androidmusic.playerfreejz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.util.InputValidator;

import androidx.annotation.StringRes;

/**
 * A title and a text field; confirm runs the validator first and hands the text on only when it is
 * valid, otherwise it says why.
 */
public class InputDialog extends RootDialog {
    private static final String KEY_TITLE = "title";
    private static final String KEY_HINT = "hint";
    private static final String KEY_TEXT = "text";

    /**
     * Both are set together by setOnInputConfirmListener, and either may be null. With no
     * validator, any text is accepted.
     */
    private InputValidator mValidator;
    private OnInputConfirmListener mConfirmListener;
    /**
     * False until initView has put the preset text into the field.
     */
    private boolean mTextShown;

    public interface OnInputConfirmListener {
        void onInputConfirmed(String input);
    }

    /**
     * Unlike BottomMenuDialog's builder, this one keeps the context, because setTitle and setHint
     * turn resource ids into strings at once.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle = "";
        private String mHint = "";
        private String mText = "";
        private InputValidator mValidator;
        private OnInputConfirmListener mConfirmListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(@StringRes int title) {
            mTitle = mContext.getString(title);
            return this;
        }

        public Builder setHint(@StringRes int hint) {
            mHint = mContext.getString(hint);
            return this;
        }

        /**
         * Unlike the title and hint, the preset text is taken as a ready string.
         */
        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /**
         * The validator and listener come as a pair. Passing null as the validator confirms any
         * text.
         */
        public Builder setOnInputConfirmListener(InputValidator validator, OnInputConfirmListener listener) {
            mValidator = validator;
            mConfirmListener = listener;
            return this;
        }

        public InputDialog build() {
            InputDialog dialog = new InputDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, mTitle);
            args.putString(KEY_HINT, mHint);
            args.putString(KEY_TEXT, mText);
            dialog.setArguments(args);
            dialog.mValidator = mValidator;
            dialog.mConfirmListener = mConfirmListener;
            return dialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialog(Dialog dialog) {
    }

    @Override
    public void initView(View view) {
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.dialog_tv_title)).setText(args.getString(KEY_TITLE));
        EditText input = view.findViewById(R.id.dialog_et_input);
        TextView error = view.findViewById(R.id.dialog_tv_error);
        input.setHint(args.getString(KEY_HINT));
        if (!mTextShown) {
            // the preset text is put in once; what the user typed stays on later starts
            mTextShown = true;
            input.setText(args.getString(KEY_TEXT));
        }
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            // Leading and trailing spaces are removed before checking and before delivery: "  My
            // list " is checked and handed on as "My list", and text of only spaces becomes the
            // empty string.
            String text = input.getText().toString().trim();
            // On failure the dialog stays open with the error line showing. Nothing here hides it
            // again; a later failed check only replaces its text.
            if (mValidator != null && !mValidator.isValid(text)) {
                error.setText(mValidator.getInvalidateHint());
                error.setVisibility(View.VISIBLE);
                return;
            }
            // Dismiss comes first, so the listener runs while the dialog is already closing.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onInputConfirmed(text);
            }
        });
    }
}
