/*
 * Starts the app as a launcher tap would, without asserting anything. It resolves the manifest's
 * launcher activity through the package manager and builds it through resume. It then runs a
 * second of main-looper time and draws the decor view at 1080 x 1920 with native graphics into a
 * PNG. Finally it walks the view tree and prints every visible, non-empty text.
 */
package com.zenbetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app: finds the launcher activity in the app's manifest, starts
 * it as Android would, lets the main looper run, saves a screenshot to target/start.png and prints
 * the texts on screen. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Matches only activities in this package that declare the MAIN action with the LAUNCHER
        // category.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // The first match is taken; with none found, get(0) throws and the run fails.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume to a visible window, with
        // the same action, category and component a home-screen launch sends.
        Activity activity = Robolectric.buildActivity(type, launch.setClassName(context, name)).setup().get();
        // idleFor moves the looper's clock one second ahead, running the work posted or delayed
        // within that time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // Nothing sizes the window in a headless run, so the decor view is measured and laid out
        // by hand at an exact size; otherwise it could be zero-sized and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path under the working directory; FileOutputStream throws if the target
        // folder does not exist.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible cuts off its whole subtree, so texts inside hidden containers
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
