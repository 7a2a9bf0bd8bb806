// Stand-in for the stark basic library's collection store (not served by any registry): a list kept
// as Gson JSON in SharedPreferences, newest entry first.
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollectManager<T> {
    private final Gson mGson = new Gson();

    public abstract String getSpName();

    @NonNull
    public abstract String getKey();

    /**
     * The type of List&lt;T&gt;, for Gson.
     */
    @NonNull
    public abstract Type getListType();

    /**
     * A fresh copy of the stored list.
     */
    public synchronized List<T> getCollectList() {
        String json = prefs().getString(getKey(), null);
        List<T> list = json == null ? null : mGson.fromJson(json, getListType());
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized void add(T item) {
        List<T> list = getCollectList();
        list.add(0, item);
        save(list);
    }

    public synchronized void del(T item) {
        List<T> list = getCollectList();
        if (list.remove(item)) {
            save(list);
        }
    }

    public boolean isCollect(T item) {
        return getCollectList().contains(item);
    }

    private void save(List<T> list) {
        prefs().edit().putString(getKey(), mGson.toJson(list, getListType())).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }
}
