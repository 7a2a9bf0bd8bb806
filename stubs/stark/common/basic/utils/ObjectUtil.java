// Stand-in for the stark basic library's reflection helper (not served by any registry).
package stark.common.basic.utils;

import androidx.fragment.app.Fragment;

public class ObjectUtil {
    /**
     * A new instance of the fragment class through its no-argument constructor.
     */
    public static Fragment createFragment(Class<?> clazz) {
        try {
            return (Fragment) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz, e);
        }
    }
}
