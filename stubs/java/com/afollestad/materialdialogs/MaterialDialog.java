// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs.MaterialDialog and its Builder),
// with the builder calls the app makes: a dialog with a title, a
// text, an optional indeterminate progress wheel and positive/negative buttons that call their
// callbacks and close it.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * This stub builds its layout from plain platform views in code: a bold title, an optional
     * wheel beside the text, and borderless buttons, while material-dialogs inflates its own
     * themed layouts.
     */
    private MaterialDialog(final Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        LinearLayout body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER_VERTICAL);
        if (b.progress) {
            ProgressBar wheel = new ProgressBar(context);
            wheel.setIndeterminate(true);
            body.addView(wheel);
        }
        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            content.setTextSize(16);
            content.setPadding(b.progress ? pad / 2 : 0, 0, 0, 0);
            body.addView(content);
        }
        root.addView(body);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b, b.negativeText, DialogAction.NEGATIVE);
        addButton(buttons, b, b.positiveText, DialogAction.POSITIVE);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, final Builder b, CharSequence text, final DialogAction action) {
        if (text == null) {
            return;
        }
        Button button = new Button(b.context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == DialogAction.POSITIVE && b.onPositive != null) {
                    b.onPositive.onClick(MaterialDialog.this, action);
                }
                if (b.onAny != null) {
                    b.onAny.onClick(MaterialDialog.this, action);
                }
                dismiss();
            }
        });
        buttons.addView(button);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onAny;
        private boolean progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        /** Called when the positive button is pressed. */
        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** Called when any button is pressed, with the button's action. */
        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        /** Shows a progress wheel (indeterminate when true; the maximum is not used then). */
        public Builder progress(boolean indeterminate, int max) {
            // Both arguments are ignored in this stub, which always shows an indeterminate wheel;
            // material-dialogs shows a determinate bar counting up to max when indeterminate is
            // false.
            this.progress = true;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
