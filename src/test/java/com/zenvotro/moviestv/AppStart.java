/*
 * Captures the home screen once its first movie row is ready. It opens home through RunningApp's
 * openHome, waits in two stages, first for data and then for images, and drains the main looper.
 * It then draws the window into a bitmap and writes both files. The Config qualifiers fix a 400 by
 * 800 dp xhdpi screen, that is 800 by 1600 pixels, so the picture has the same size from run to
 * run.
 */
package com.zenvotro.moviestv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): launches the app from its launcher activity against the web API and image
 * stand-in, lets the splash screen hand over to the home screen, waits for the movie rows and the
 * first row's posters to load and writes
 * what the home screen shows to target/start/home.png and its visible texts to
 * target/start/home.txt. Run only on request (its name is not a test's).
 */
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppStart extends RunningApp {

    @Test
    public void start() throws Exception {
        HomeActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        // IntStream.allMatch is true on an empty range. So this first wait must already see more
        // than one cell in the first row, or the poster wait below would pass at once.
        waitUntil("the movie rows load", () -> rows.getChildCount() > 0
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.mRecyclerView)).getChildCount() > 1);
        // Every row item holds its own list under the same mRecyclerView id. The search therefore
        // starts from the row's view, not from home, which would find the outer list.
        RecyclerView firstRow = rows.getChildAt(0).findViewById(R.id.mRecyclerView);
        waitUntil("the first row's posters arrive", () -> java.util.stream.IntStream.range(0, firstRow.getChildCount())
                .allMatch(i -> ((ImageView) firstRow.getChildAt(i).findViewById(R.id.mIvPoster)).getDrawable() != null));
        // Runs queued main-thread work over one second of looper time, so callbacks posted as the
        // posters arrive settle before the draw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View screen = home.getWindow().getDecorView();
        // The size is the decor view's laid-out size. Before layout it is zero, and createBitmap
        // throws on a zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File folder = new File("target/start");
        // mkdirs returns false when the folder exists and the result is ignored, so a rerun
        // overwrites both files.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "home.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = shownTexts(screen);
        Files.write(new File(folder, "home.txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("Home screen: " + new File(folder, "home.png").getAbsolutePath());
        System.out.println(String.join("\n", texts));
    }
}
