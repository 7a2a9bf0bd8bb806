/*
 * Drives the password gate through the Audio tab with the shared steps in Space: launch() builds
 * the launcher, and gate() clicks into the private-space entry and starts the screen it asks for.
 * next() then starts the screen that follows a correct password. The first test begins with
 * nothing stored, so the security-question dialog shows at once. The second stores an answer and a
 * password first, so no dialog appears on entry. The gate's state lives in SpUtil's shared
 * preferences under myAnswer and myPassword.
 */
package flc.ast.privatespace;

import static flc.ast.privatespace.Space.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import flc.ast.Wait;
import flc.ast.activity.EncryptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import util.SpUtil;
import yueyin.bofang.qwe.R;

/** The password gate, opened from the Audio and Video tabs. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /** No answer: dismissing finishes; then answer, set password, wrong/empty/right password. */
    @Test
    public void setAndCheck() throws Exception {
        launch();
        Activity p = gate(false);
        // With no answer stored the dialog opens at once, and dismissing it without answering must
        // finish the gate screen.
        ShadowDialog.getLatestDialog().dismiss();
        Wait.until(p::isFinishing);

        p = gate(false);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.etAnswer, "cat");
        click(d, R.id.tvNextStep);
        // Advances the main looper's clock so delayed work after the answer is accepted runs
        // before the dialog and screen are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(d.isShowing() || p.isFinishing());
        assertEquals(str(R.string.set_new_password), text(p, R.id.tvHint));
        // An empty field must be rejected before any password is stored.
        click(p, R.id.tvConfirm);
        assertEquals(str(R.string.please_enter_password), Wait.toast());
        type(p, R.id.etPassword, "1234");
        click(p, R.id.tvConfirm);
        assertEquals(str(R.string.password_set), Wait.toast());
        // Once a password is set, the same confirm button checks input instead of setting it, so
        // "12" is a wrong entry and the screen stays open.
        type(p, R.id.etPassword, "12");
        click(p, R.id.tvConfirm);
        assertEquals(str(R.string.password_error), Wait.toast());
        assertFalse(p.isFinishing());
        type(p, R.id.etPassword, "1234");
        click(p, R.id.tvConfirm);
        // The right password starts the encrypted screen, and coming from the Audio tab gives it
        // the encrypted-audio title.
        EncryptionActivity e = next();
        assertTrue(p.isFinishing());
        assertEquals(str(R.string.encrypted_audio), text(e, R.id.tvTitle));
    }

    /** "Forgot": a wrong answer gives its toast; the right one clears the password. */
    @Test
    public void answerResets() throws Exception {
        launch();
        // commit() writes synchronously, so the gate reads both values when it is created.
        SpUtil.getInstance().sp.edit().putString("myAnswer", "cat").putString("myPassword", "1234").commit();
        Activity p = gate(true);
        assertNull(ShadowDialog.getLatestDialog());
        click(p, R.id.tvForget);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.etAnswer, "dog");
        click(d, R.id.tvNextStep);
        assertEquals(str(R.string.secret_security_error), Wait.toast());
        type(d, R.id.etAnswer, "cat");
        click(d, R.id.tvNextStep);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The reset stores an empty string rather than removing the key, so the null default is
        // not returned.
        assertEquals("", SpUtil.getInstance().sp.getString("myPassword", null));
        assertEquals(str(R.string.set_new_password), text(p, R.id.tvHint));
        assertEquals(View.GONE, p.findViewById(R.id.tvForget).getVisibility());
        assertFalse(d.isShowing() || p.isFinishing());
    }
}
