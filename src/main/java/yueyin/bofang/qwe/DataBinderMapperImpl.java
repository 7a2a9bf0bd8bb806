/*
 * Builds a binding class name from the layout name and creates it reflectively; any reflection
 * failure becomes an IllegalStateException naming the layout.
 */
package yueyin.bofang.qwe;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a data-binding layout to its binding class by name: layout "fragment_audio" is bound by
 * flc.ast.databinding.FragmentAudioBindingImpl, built with (DataBindingComponent, View).
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layoutName) {
        StringBuilder className = new StringBuilder("flc.ast.databinding.");
        // Each underscore-separated part is capitalised, so "item_audio_history" gives
        // ItemAudioHistoryBindingImpl; empty parts from doubled underscores are skipped.
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("BindingImpl");
        try {
            // The class needs a public (DataBindingComponent, View) constructor; a constructor
            // that throws also ends in the exception below.
            return (ViewDataBinding) Class.forName(className.toString())
                .getConstructor(DataBindingComponent.class, View.class)
                .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind layout " + layoutName, e);
        }
    }
}
