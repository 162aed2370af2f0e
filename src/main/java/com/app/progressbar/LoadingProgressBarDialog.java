/*
 * Builds a non-cancelable dialog from an inflated layout whose ball moves up and down without end.
 * The animation runs only while the dialog is showing.
 */
package com.app.progressbar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A modal loading dialog: a bouncing ball and a message. Callers build it once and show and
 * dismiss it as work starts and ends.
 */
public class LoadingProgressBarDialog {

    /**
     * The context must be set before build is called, since build inflates the layout and reads
     * the display density from it.
     */
    public static class Builder {
        private Context context;
        private String message;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog build() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress_bar, null);
            ((TextView) view.findViewById(R.id.progress_message)).setText(message);
            View ball = view.findViewById(R.id.progress_ball);
            // The ball rises 12 dp from its resting place; at density 3.0 that is 36 px upward.
            ObjectAnimator bounce = ObjectAnimator.ofFloat(ball, View.TRANSLATION_Y, 0f,
                    -12f * context.getResources().getDisplayMetrics().density);
            bounce.setInterpolator(new ProgressBarHesitateInterpolator());
            bounce.setDuration(600);
            // REVERSE makes each 600 ms rise fall back over another 600 ms, repeating for as long
            // as the animation runs.
            bounce.setRepeatMode(ValueAnimator.REVERSE);
            bounce.setRepeatCount(ValueAnimator.INFINITE);
            // Back and outside taps cannot close the dialog, so the caller has to dismiss it when
            // the work ends.
            AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // Ties the animation to the dialog's life: it starts on show and is cancelled on
            // dismiss.
            dialog.setOnShowListener(d -> bounce.start());
            dialog.setOnDismissListener(d -> bounce.cancel());
            return dialog;
        }
    }
}
