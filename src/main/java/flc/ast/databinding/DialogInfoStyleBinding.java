/*
 * Base binding storing ten views of an information layout in final public fields: a cover
 * ImageView, an ImageView named viewAudio, and eight labels for title, name, path, size, file
 * size, duration, creation time and modification time. DialogInfoStyleBindingImpl supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the file information sheet.
 */
public abstract class DialogInfoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvModifyTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView viewAudio;

    /**
     * Parameters are in alphabetical order of field name, so they do not follow the slot numbers
     * of the subclass's id table.
     */
    public DialogInfoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvCreateTime, TextView tvDuration, TextView tvFileSize, TextView tvModifyTime, TextView tvName, TextView tvPath, TextView tvSize, TextView tvTitle, ImageView viewAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCreateTime = tvCreateTime;
        this.tvDuration = tvDuration;
        this.tvFileSize = tvFileSize;
        this.tvModifyTime = tvModifyTime;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.viewAudio = viewAudio;
    }
}
