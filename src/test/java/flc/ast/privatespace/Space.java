/*
 * Holds shared static steps for the private-space tests. launch() must run first, because it
 * stores the launcher in main, which gate() clicks through. gate() and unlock() end in next(),
 * which takes the most recent start request from the shadow application and builds that activity
 * with the request's own Intent. next() also keeps the activity's controller so tests can drive
 * its lifecycle later. The view helpers accept an Activity or a Dialog, so the same click, type
 * and text calls work on the question dialog and on screens. make() runs ffmpeg, which must be on
 * the path.
 */
package flc.ast.privatespace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.TestMediaStore;
import flc.ast.Wait;
import flc.ast.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import util.SpUtil;
import yueyin.bofang.qwe.R;

/** Shared steps: the launcher, the tabs' private-space entries, media made with ffmpeg. */
final class Space {
    /**
     * Set only by launch(); gate() throws a NullPointerException if it runs before launch().
     */
    static Activity main;

    /** Grants media access and installs the MediaStore. */
    static TestMediaStore store() {
        // Permissions are granted before the store is installed, so a screen that checks them on
        // start already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        return TestMediaStore.install();
    }

    static void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static File folder(boolean video) {
        // One private folder per tab under the app's files directory; the video flag picks the
        // name.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), video ? "encryptionVideo" : "encryptionAudio");
    }

    /** Clicks the tab, then its private-space entry, and starts the screen it asks for. */
    static <T extends Activity> T gate(boolean video) throws Exception {
        click(main, video ? R.id.tvTabVideo : R.id.tvTabAudio);
        // The two tabs use different ids for their entry: a text view on the Video tab and an
        // image on the Audio tab.
        click(main, video ? R.id.tvPrivateSpace : R.id.ivPrivateSpace);
        return next();
    }

    /** With an answer and a password stored, passes the gate into the private screen. */
    static <T extends Activity> T unlock(boolean video) throws Exception {
        // These are the same answer and password that unlock then types, so the confirm click
        // passes the check.
        SpUtil.getInstance().sp.edit().putString("myAnswer", "cat").putString("myPassword", "1234").commit();
        Activity p = gate(video);
        type(p, R.id.etPassword, "1234");
        click(p, R.id.tvConfirm);
        return next();
    }

    /** The controller of the screen next() started last. */
    static ActivityController<? extends Activity> controller;

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        // Each call consumes one start request; if nothing was started this returns null and
        // getComponent throws.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(Activity.class), i).setup();
        T a = (T) controller.get();
        Wait.until(() -> true);
        return a;
    }

    static File make(File dir, String name, String lavfi) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        // ffmpeg must exit with 0. -nostdin keeps it from reading the test's input, and -f lavfi
        // makes the input a generated source described by the lavfi string instead of a file.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", lavfi,
                f.getPath()).inheritIO().start().waitFor());
        return f;
    }

    static View view(Object in, int id) {
        // Anything that is not an Activity is cast to Dialog, so any other type throws
        // ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
    }

    static void click(Object in, int id) {
        view(in, id).performClick();
    }

    static void type(Object in, int id, String text) {
        ((TextView) view(in, id)).setText(text);
    }

    static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    /** Clicks the view childId (the row itself when 0) of row pos, after laying the list out. */
    static void row(RecyclerView rv, int pos, int childId) {
        // RecyclerView creates view holders only for rows it has laid out. Measuring and laying
        // out on a 1000 by 4000 area first makes findViewHolderForAdapterPosition return non-null
        // for rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        View v = rv.findViewHolderForAdapterPosition(pos).itemView;
        (childId == 0 ? v : v.findViewById(childId)).performClick();
    }

    /**
     * Resolves the string against the application, so it matches what the screens show in toasts
     * and labels.
     */
    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Space() {
    }
}
