/*
 * Persists a list of path strings via BaseCollectManager under its own preference name and key,
 * distinct from the audio history. A single lazily created instance is shared, and both add
 * methods ignore a path isCollect already reports.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public class HistoryManager extends BaseCollectManager<String> {

    public static HistoryManager instance;

    public synchronized static HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return "HistoryUtil";
    }

    @Override
    @NonNull
    public String getKey() {
        return "History";
    }

    @Override
    @NonNull
    public Type getListType() {
        // Gson needs this captured List<String> type to restore the stored list.
        return new TypeToken<List<String>>() {
        }.getType();
    }

    @Override
    public void add(String path) {
        if (!isCollect(path)) {
            super.add(path);
        }
    }

    public void addUnique(String path) {
        if (isCollect(path)) return;
        super.add(path);
    }
}
