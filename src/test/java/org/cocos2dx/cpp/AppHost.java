package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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

    AppHost start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    /** Runs the main looper for this much app time, in steps of 100 ms. */
    AppHost run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    launch(next);
                } else {
                    Log.i("host", "started " + next);
                    otherIntents.add(next);
                }
            }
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
            ActivityController<? extends Activity> below = running.isEmpty() ? null : running.get(running.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            if (below != null) {
                below.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    Game game() {
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get() instanceof Game) {
                return (Game) controller.get();
            }
        }
        return null;
    }

    /** Sends message ids to Game as native code does, running one tick after each. */
    AppHost send(int... ids) {
        for (int id : ids) {
            game().cppMsgSendToJava(id);
            run(1000);
        }
        return this;
    }

    /** What native code received, one line a call, as logged by NativeSide. */
    static List<String> nativeCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("native")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (controller == running.get(running.size() - 1) && !controller.get().isDestroyed()) {
            controller.pause().stop();
        }
        controller.destroy();
        running.remove(controller);
    }

    /**
     * Ends the process as Android would: the activities close, the process lifecycle stops, and the
     * next process's start registers its lifecycle callbacks anew.
     */
    void end() throws ReflectiveOperationException {
        while (!running.isEmpty()) {
            close(running.get(running.size() - 1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) app).appOpenAdManager);
        Field initialized = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
    }
}
