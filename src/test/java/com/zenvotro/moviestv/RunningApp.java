/*
 * Base class of the app's UI tests. It runs the app under Robolectric against MovieApiServer,
 * which the static block starts once and points the app at through system properties. Tests move
 * between screens with openHome and next, which start each activity from the intent the previous
 * one handed to Android. They wait with waitUntil, which pumps the main looper while network and
 * database work run on other threads. answerApi swaps the ApiService behind ApiClient for one
 * test, and dropDatabase restores it and closes the database afterwards, so no test sees another's
 * answers or rows.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotro.moviestv.api.ApiClient;
import com.zenvotro.moviestv.api.ApiService;
import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import standin.MovieApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric as Android starts it (native graphics,
 * so pictures hold real pixels), against the web API and image host stand-in
 * (stubs/ standin.MovieApiServer) on 127.0.0.1, which the settings moviestv.api.baseUrl and
 * moviestv.image.baseUrl point ApiClient and TmdbHelper at. One server serves the whole run, since
 * ApiClient reads the setting once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class RunningApp {

    static {
        // A base URL already set outside the tests is kept, and no server is started.
        if (System.getProperty("moviestv.api.baseUrl") == null) {
            try {
                // Port 0 lets the system pick a free port; baseUrl and imageBaseUrl carry the port
                // it chose.
                MovieApiServer server = MovieApiServer.start(0);
                System.setProperty("moviestv.api.baseUrl", server.baseUrl());
                System.setProperty("moviestv.image.baseUrl", server.imageBaseUrl());
            } catch (java.io.IOException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /**
     * Static initialisers run in textual order, so this runs after the properties are set. It
     * holds the real service that dropDatabase puts back.
     */
    private static final ApiService API = ApiClient.getService();

    /** Until the test ends, ApiClient answers calls of {@code method} with {@code answer}, given the service so far and the arguments. */
    protected static void answerApi(String method, BiFunction<ApiService, Object[], Object> answer) {
        // Wraps whatever service is current, so answers stack: a second answerApi call receives
        // the first call's proxy as before.
        ApiService before = ApiClient.getService();
        ApiClient.setService((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, called, args) -> called.getName().equals(method) ? answer.apply(before, args) : called.invoke(before, args)));
    }

    /** Each test gets a new application and files, so the shared database is dropped after it; the real API service comes back. */
    @After
    public void dropDatabase() throws Exception {
        // Answers still on their way (pages, pictures) arrive in this test, not in the next one's start.
        for (int i = 0; i < 10; i++) {
            // Ten rounds of idling plus 30 ms sleeps let late callbacks reach the main looper
            // before the service and database are reset.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        ApiClient.setService(API);
        // The database singleton is reached by reflection on its instance field. Closing it and
        // clearing the field makes the next test's app open a fresh database.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs {@code what} on a thread of its own, as Room refuses queries on the main thread. */
    protected static <T> T onDatabaseThread(java.util.concurrent.Callable<T> what) {
        java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // get blocks until the call ends; any failure, including one thrown by what, is
            // rethrown as an AssertionError wrapping it.
            return thread.submit(what).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // The executor is shut down in finally, so a failed call leaves no thread behind.
            thread.shutdown();
        }
    }

    /** Runs the main looper until the condition holds; requests and the database run on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Every wait has a 15 second deadline; once it passes, the test fails naming what it
        // waited for.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever is due on the main looper now, so callbacks posted from other
            // threads are handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives the request and database threads time to work between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting until " + what);
    }

    /** Waits until {@code view} shows the stand-in's picture of image {@code path}. */
    protected static void waitForPicture(ImageView view, String path) {
        waitUntil("the picture of " + path + " shows", () -> showsPicture(view, path));
    }

    /** Whether {@code view} holds a picture in the colour that the stand-in gives image {@code path}. */
    protected static boolean showsPicture(View view, String path) {
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        // Only the centre pixel is compared with MovieApiServer.imageColour for the path. A
        // drawable that is not a BitmapDrawable never matches, because of the check above.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) == MovieApiServer.imageColour(path);
    }

    /**
     * Drags {@code list} to its end as a finger does, in small steps (each one reaches the list's
     * scroll listeners), then lets the 300 ms pass after which the lists ask for their next page.
     * It first waits a second, as the lists ask for a page at most once a second.
     */
    protected static void dragToEnd(android.support.v7.widget.RecyclerView list) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Drags along whichever axis the layout manager scrolls, in 100 steps of 100 pixels, 10000
        // pixels in all.
        boolean across = list.getLayoutManager().canScrollHorizontally();
        for (int i = 0; i < 100; i++) {
            list.scrollBy(across ? 100 : 0, across ? 0 : 100);
        }
        // Advances the looper clock by 300 ms so the delayed page request runs now.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Starts the launcher activity that the manifest names, with the launcher's intent. */
    protected static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(intent);
    }

    /** Starts the app from its launcher activity and lets the splash screen hand over to home. */
    protected static HomeActivity openHome() throws Exception {
        Activity splash = launch();
        // Advancing the looper clock by 2 seconds, rather than sleeping, runs the splash screen's
        // delayed start at once; next then fails if nothing was started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next(splash);
    }

    /** Starts the activity that {@code from} asked Android to start, with the intent it built. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started intent
        // is handed out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started no activity");
        }
        return (T) start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The intent's component class name picks the activity class to build.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps tab {@code index} of the screen's mTabLayout and lets the page slide in, so it is on screen. */
    protected static void selectTab(Activity screen, int index) {
        ((android.support.design.widget.TabLayout) screen.findViewById(R.id.mTabLayout)).getTabAt(index).select();
        // One second of looper time covers the pager's slide, and computeScroll then settles the
        // pager on the new page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.mViewPager)).computeScroll();
    }

    /** Switches the network that NetworkUtils asks about on or off. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; online is a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** The texts of the TextViews under {@code root} that are on screen, in tree order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, or lies wholly outside the window, is skipped together with
        // its subtree, so texts scrolled away are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Empty TextViews are left out, so positions in the list count only texts that show
        // something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
