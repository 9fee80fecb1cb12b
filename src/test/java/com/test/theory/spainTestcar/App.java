/*
 * Test helpers that drive Robolectric activities one step at a time. home() or open() builds a
 * screen, click() and row() act on it, and next() takes the intent the screen sent. After each
 * step, idle() runs the main-looper work that the step posted, so assertions see its result.
 */
package com.test.theory.spainTestcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Runs the app's screens the way a user moves through them: each screen is opened with the intent the last one sent.
final class App {
    private App() {
    }

    static void idle() {
        // Runs every task queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<HomeActivity> home() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return home;
    }

    // the view of the home tab that shows this fragment
    static View tab(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so a second call yields the following start
        // or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        }
        return intent;
    }

    // the screen that the intent names
    static Activity open(Intent intent) {
        try {
            // Needs an explicit intent; a named class that is not an Activity fails in asSubclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        // A row off screen has no view holder, so scrolling and idling must come first, or
        // itemView is read from null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
