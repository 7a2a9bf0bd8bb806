/*
 * Keeps a persisted list of audio URI strings through BaseCollectManager, using the preference
 * name, key and Gson list type given here. One lazily created instance serves all callers, and
 * adding skips any entry isCollect already reports as present.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public class AudioHistoryManager extends BaseCollectManager<String> {

    public static AudioHistoryManager instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static AudioHistoryManager getInstance() {
        if (instance == null) {
            instance = new AudioHistoryManager();
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return "HistoryAudioUtil";
    }

    @Override
    @NonNull
    public String getKey() {
        return "HistoryAudio";
    }

    @Override
    @NonNull
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the List<String> type that erasure would
        // otherwise lose for Gson.
        return new TypeToken<List<String>>() {
        }.getType();
    }

    @Override
    public void add(String uri) {
        if (!isCollect(uri)) {
            super.add(uri);
        }
    }

    /**
     * Performs the same presence check as add.
     */
    public void addUnique(String uri) {
        if (isCollect(uri)) return;
        super.add(uri);
    }
}
