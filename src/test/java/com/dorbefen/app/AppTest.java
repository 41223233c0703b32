package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.StartActivity;
import com.dorbefen.server.FakeBackend;
import com.robinhood.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiConfig;
import unnamed.AppConstants;
import unnamed.ClickUtils;
import unnamed.FloatingViewManager;

/**
 * Base of the job tests. Each test gets a fresh backend replacement (ApiConfig.baseUrl points at
 * it), fresh static app state, and a main looper whose clock moves only when the test says so.
 * startApp() starts the program as its users do; waitForRequests() lets the app's requests answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    /** First values of the static state the app keeps across tests (Robolectric loads its classes once). */
    private static final Map<Field, Object> FIRST_VALUES = new HashMap<>();
    /** Requests running on the io threads. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    /** Requests started so far (one may start and end within an idle, its answer still queued). */
    private static final AtomicInteger STARTED = new AtomicInteger();

    protected FakeBackend backend;
    private ExecutorService io;

    @Before
    public void startBackend() throws Exception {
        resetStatics(AppConstants.class, null);
        resetStatics(ClickUtils.class, null);
        resetStatics(FloatingViewManager.class, FloatingViewManager.getInstance());
        // Frames run only as the clock moves on: the app's endless animations would keep idle() busy.
        ShadowChoreographer.setPaused(true);
        // The app's requests run on io threads as always, counted so that tests can wait for them.
        io = Executors.newCachedThreadPool();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            REQUESTS.incrementAndGet();
            STARTED.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    REQUESTS.decrementAndGet();
                }
            });
        }));
        backend = new FakeBackend();
        ApiConfig.baseUrl = backend.start();
        installProviders();
        // utilcode keeps its preferences (the applied language among them) in a static map, so they
        // would outlive the test that set them.
        SPUtils.getInstance("Utils").clear();
    }

    /** Creates the manifest's content providers, as the system does when the app starts (Robolectric doesn't). */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        RxJavaPlugins.reset();
        io.shutdownNow();
        // The next test's application posts its sticky events to a new bus, with no old subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The manifest's launcher activity, created, started and resumed. */
    protected StartActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (StartActivity) Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /**
     * Starts the program: the splash runs 3 s to 80 and logs in, then 0.3 s to 100 and opens
     * MainActivity, returned here with the first requests of its tabs answered.
     */
    protected MainActivity startApp() {
        StartActivity splash = launch();
        idleFor(3100);
        waitForRequests();
        idleFor(400);
        MainActivity main = nextActivity(MainActivity.class);
        waitForRequests();
        return main;
    }

    /** Starts the screen from its own intent and waits for its first answers. */
    protected <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        waitForRequests();
        return activity;
    }

    /** Builds and sets up the next activity the code started (the latest not yet taken), of that class. */
    protected <T extends Activity> T nextActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper for one frame (16 ms): what is due, then the frame (layout, animation
     * steps), which also releases the plain messages (answers, posts) that a pending layout holds back.
     */
    protected static void idle() {
        idleFor(16);
    }

    /**
     * Moves the clock on by ms a frame (16 ms) at a time, running what falls due on the main looper:
     * delayed tasks, and the animations, which step once a frame.
     */
    protected static void idleFor(long ms) {
        for (long step; ms > 0; ms -= step) {
            step = Math.min(16, ms);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** A finger drag of dy pixels down (or up) the middle of the view. */
    protected static void drag(View view, float dy) {
        idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /**
     * Runs the main looper a frame at a time until the condition holds, while other threads (the
     * network) run in real time; fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request the app made has been answered and handed to its screen. */
    protected static void waitForRequests() {
        int started;
        do {
            started = STARTED.get();
            waitFor(() -> REQUESTS.get() == 0);
            idle();
        } while (REQUESTS.get() > 0 || STARTED.get() != started);
        // An answer handled in that last idle may have posted work (a dialog's transaction) behind
        // the layout pass it asked for, which runs with the next frame.
        idle();
    }

    /** The view with that id in the activity's window; fails when there is none. */
    protected static <V extends View> V view(Activity activity, int id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    /** The view with that id under root (e.g. a dialog's or a fragment's view); fails when there is none. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        return (V) view;
    }

    protected static String text(Activity activity, int id) {
        return text(view(activity, id));
    }

    /** The text of a TextView (or of a TickerView, which the coin balances use). */
    protected static String text(View view) {
        return view instanceof TickerView ? ((TickerView) view).getText() : ((TextView) view).getText().toString();
    }

    /** Taps the view a second after the last tap (the app drops faster taps) and runs what it posts. */
    protected static void click(View view) {
        idleFor(1000);
        assertTrue("not clickable", view.performClick());
        idle();
    }

    /** Puts back the first values of the class's non-final static fields (or of the instance's fields). */
    private static void resetStatics(Class<?> type, Object instance) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) != (instance == null) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            if (!FIRST_VALUES.containsKey(field)) {
                FIRST_VALUES.put(field, copy(field.get(instance)));
            }
            field.set(instance, copy(FIRST_VALUES.get(field)));
        }
    }

    private static Object copy(Object value) {
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        return value instanceof int[] ? ((int[]) value).clone() : value;
    }
}
