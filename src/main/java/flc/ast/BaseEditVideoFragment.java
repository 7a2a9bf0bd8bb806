/*
 * Base for video-editing fragments: it stores the hosting VideoEditingActivity on creation so
 * subclasses can reach it, and every subclass must define apply().
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditingActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditVideoFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public VideoEditingActivity mVideoEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the fragment is placed in a
        // VideoEditingActivity.
        mVideoEditActivity = (VideoEditingActivity) getActivity();
    }

    public abstract void apply();
}
