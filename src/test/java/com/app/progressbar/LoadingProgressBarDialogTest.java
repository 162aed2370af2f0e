/*
 * Builds LoadingProgressBarDialog on a live Robolectric activity and shows it. It then checks the
 * message text and that both the message and the ball are visible, and finally dismisses the
 * dialog.
 */
package com.app.progressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingProgressBarDialogTest {

    @Test
    public void showsTheMessageWithTheBallUntilDismissed() {
        // A set-up activity gives the dialog a themed window context to show in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog dialog = new LoadingProgressBarDialog.Builder()
                .setContext(activity).setMessage("Please wait...").build();
        // The dialog is shown first, because its views are looked up from the content that showing
        // installs.
        dialog.show();

        TextView message = dialog.findViewById(R.id.progress_message);
        assertEquals("Please wait...", message.getText().toString());
        assertTrue(message.isShown());
        assertTrue(dialog.findViewById(R.id.progress_ball).isShown());
        dialog.dismiss();
        // Dismissing must close the dialog itself, not just hide its views.
        assertFalse(dialog.isShowing());
    }
}
