/*
 * Base for audio-editing fragments: it stores the hosting AudioEditingActivity on creation so
 * subclasses can drive its player and file paths.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.AudioEditingActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditAudioFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public AudioEditingActivity mAudioEditingActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioEditingActivity = (AudioEditingActivity) getActivity();
    }

    /**
     * The host's own apply() calls this on the title-bar confirm click and then pauses playback.
     */
    public abstract void apply();
}
