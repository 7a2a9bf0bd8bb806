// Stand-in for the androidx.databinding runtime (not served by any registry here): names the
// layout attributes a static binding method handles.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    /**
     * The real annotation also has a requireAll element, which this stub lacks.
     */
    String[] value();
}
