/*
 * Starts whatever activity the manifest marks as launcher and clicks the three tab views in turn.
 * After each click it checks that only the matching fragment is visible and only that tab's own
 * view is shown, then saves a 1080 by 1920 screenshot of the window.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import yueyin.bofang.qwe.R;

/**
 * The README's start command: the launcher found through the manifest shows the Video,
 * Audio and Tools tabs, each with its own views, and a screenshot of each goes under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsEachTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is resolved at run time, so the test names no activity class.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume so the tabs exist to click.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(cls, launch).setup().get();

        int[] tabs = {R.id.tvTabVideo, R.id.tvTabAudio, R.id.tvTabTools};
        Class<?>[] screens = {HomeFragment.class, AudioFragment.class, ToolsFragment.class};
        int[] ownViews = {R.id.rvVideo, R.id.rvAudio, R.id.tvAudioConversion};
        String[] names = {"video", "audio", "tools"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // A condition that is already true makes Wait idle the main looper once, running the
            // click's pending fragment transaction.
            Wait.until(() -> true);
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Hidden must differ from being the tab's screen: for the Audio tab AudioFragment
                // must be visible while HomeFragment and ToolsFragment are hidden.
                assertTrue(f.getClass().getSimpleName(), f.isHidden() != (f.getClass() == screens[i]));
            }
            View own = activity.findViewById(ownViews[i]);
            assertTrue(names[i], own.isShown());
            for (int other : ownViews) {
                View view = activity.findViewById(other);
                // Another tab's view may not be inflated at all, so null also passes.
                if (other != ownViews[i]) assertFalse(view != null && view.isShown());
            }
            screenshot(activity.getWindow().getDecorView(), names[i]);
        }
    }

    private static void screenshot(View root, String name) throws Exception {
        // Exact measure specs force the decor view to 1080 by 1920 so it fills the bitmap created
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the test's working directory.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "tab-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
