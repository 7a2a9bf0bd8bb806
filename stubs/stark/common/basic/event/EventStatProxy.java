// Stand-in for the stark basic library's ad/statistics proxy (not served by any registry): does
// nothing.
package stark.common.basic.event;

import android.content.Context;
import android.view.View;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Context context, View container) {
    }

    public void statEvent5(Context context, View container) {
    }
}
