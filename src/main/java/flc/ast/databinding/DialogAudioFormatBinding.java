/*
 * Base binding for a dialog with a cover ImageView, name, size and duration labels, and four
 * TextViews named by format (AAC, FLAC, MP3, WAV); DialogAudioFormatBindingImpl locates every
 * view, and the constructor stores each one in a final public field in the alphabetical order of
 * its parameters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the audio format dialog: the file summary and one entry per target format.
 */
public abstract class DialogAudioFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMusicFormatAac;
    @NonNull
    public final TextView tvMusicFormatFlac;
    @NonNull
    public final TextView tvMusicFormatMp3;
    @NonNull
    public final TextView tvMusicFormatWav;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Parameter order differs from the slot order in the subclass's id table, so each argument
     * there is picked by slot, not by position.
     */
    public DialogAudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvDuration, TextView tvMusicFormatAac, TextView tvMusicFormatFlac, TextView tvMusicFormatMp3, TextView tvMusicFormatWav, TextView tvName, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.tvMusicFormatAac = tvMusicFormatAac;
        this.tvMusicFormatFlac = tvMusicFormatFlac;
        this.tvMusicFormatMp3 = tvMusicFormatMp3;
        this.tvMusicFormatWav = tvMusicFormatWav;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
