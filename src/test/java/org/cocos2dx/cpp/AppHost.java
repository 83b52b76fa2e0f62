package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part for the app under Robolectric, as Android would: creates the manifest's
 * provider at process start, starts the launcher activity, launches each activity of the app that
 * the app starts (pausing the one below), destroys finished ones, and records the other intents.
 */
final class AppHost {

    final Application app = RuntimeEnvironment.getApplication();
    final List<Intent> otherIntents = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private ActivityController<? extends Activity> resumed = null;

    AppHost start() {
        // Must come before the launch: ProcessLifecycleOwner reports start and resume only after
        // its initializer provider has run.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The manifest's launcher activity, which the tests expect to be the splash.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    /** Runs the main looper for this much app time, in steps of 100 ms. */
    AppHost run(long millis) {
        // Whole steps of 100 ms: run(50) still runs one step, run(150) runs two.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Activities started during a step are launched before the next step, so they appear
            // within 100 ms.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Only explicit intents into this package are launched; store links, share
                // choosers and other intents are kept in otherIntents.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    launch(next);
                } else {
                    Log.i("host", "started " + next.toUri(0));
                    otherIntents.add(next);
                }
            }
            // A copy, because close removes from running while this loop goes on.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    close(controller);
                }
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The one below is paused before the new one resumes and stopped after it, the order
            // Android uses when one activity covers another.
            ActivityController<? extends Activity> below = resumed;
            if (below != null) {
                below.pause();
            }
            // setup takes the new activity through create, start, resume and visible.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            resumed = controller;
            if (below != null) {
                below.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running activity of this type, or null. */
    <T extends Activity> T find(Class<T> type) {
        for (ActivityController<? extends Activity> controller : running) {
            // The first match in launch order, so an older instance wins over a newer one.
            if (type.isInstance(controller.get())) {
                return type.cast(controller.get());
            }
        }
        return null;
    }

    /** Runs the main looper until Game's tick count reaches this number. */
    AppHost tickTo(int count) {
        // Throws NullPointerException when no Game is running.
        while (find(Game.class).count < count) {
            run(100);
        }
        return this;
    }

    /** Sends message ids to Game as native code does, running one tick after each. */
    AppHost send(int... ids) {
        for (int id : ids) {
            find(Game.class).cppMsgSendToJava(id);
            run(1000);
        }
        return this;
    }

    /** The app's log lines under this tag; under "native", what native code received (NativeSide). */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (controller == resumed) {
            // Only the resumed one needs pausing; those below were paused and stopped when
            // covered.
            controller.pause().stop();
            resumed = null;
        }
        controller.destroy();
        running.remove(controller);
    }

    /**
     * Ends the process as Android would: the activities close and the process lifecycle stops; the
     * app-open ad manager, which lives on in ProcessLifecycleOwner's singleton, is let go.
     */
    void end() {
        while (!running.isEmpty()) {
            // Newest first.
            close(running.get(running.size() - 1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without this, this test's manager would still get process lifecycle events in later
        // tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) app).appOpenAdManager);
    }
}
