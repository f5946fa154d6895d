/*
 * Launches MainActivity with the launcher intent under Robolectric, then follows each screen to
 * the one it starts. After a screen is set up and the main looper is drained, it prints the
 * screen's class name and the text of every shown TextView. It then builds the next screen from
 * the intent the current one started, and stops when a screen starts none. AsyncTask work runs
 * inline, so background loading finishes before each screen is printed.
 */
package com.cyleren.thankyou.stickers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's start (see README): launches it as the launcher does and prints each screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Runnable::run makes AsyncTask bodies execute on the calling thread instead of a
        // background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = MainActivity.class;
        while (intent != null) {
            final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Draining the main looper runs posted work, such as results handed back to the UI,
            // before the screen is read.
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Only the first intent a screen started is followed; the started intent must name a
            // component, or getComponent() here is null.
            intent = shadowOf(activity).getNextStartedActivity();
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void print(View view) {
        // isShown() is true only when the view and all its ancestors are visible, so hidden text
        // is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
