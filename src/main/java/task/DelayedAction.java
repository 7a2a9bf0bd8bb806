/*
 * Wraps a SecretProtectionDialog as a Runnable so the move to password setting can be posted; run
 * passes the held dialog to runSetPasswordCallback whatever the step.
 */
package task;

import flc.ast.dialog.SecretProtectionDialog;

/**
 * Runs after the security answer step: step 0 follows a newly stored answer, step 1 a verified
 * one. Both go on to setting the password.
 */
public class DelayedAction implements Runnable {
    private final SecretProtectionDialog dialog;

    public DelayedAction(SecretProtectionDialog dialog, int step) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SecretProtectionDialog.runSetPasswordCallback(dialog);
    }
}
