// Stand-in for the stark basic library's dialog base (not served by any registry).
package stark.common.basic.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
