/*
 * When run, calls onUpdate on the details dialog's listener if one is set, then always dismisses
 * that dialog. It reads the dialog's mListener field directly.
 */
package flc.ast.dialog;

/**
 * Runs shortly after a rename or delete from the details sheet has finished: the list behind the
 * sheet reloads and the sheet closes.
 */
public class UpdateDelayTask implements Runnable {
    private final DetailsDialog dialog;

    public UpdateDelayTask(DetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.mListener != null) {
            dialog.mListener.onUpdate();
        }
        dialog.dismiss();
    }
}
