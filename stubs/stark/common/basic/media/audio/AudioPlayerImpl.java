// Stand-in for the stark basic library's audio player (not served by any registry): plays one file
// with android.media.MediaPlayer and reports the play time (every half second while playing) and
// the playing state to its listener.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

public class AudioPlayerImpl implements IAudioPlayer {
    private static final long TICK_MS = 500;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IListener mListener;
    private boolean mPrepared;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            reportTime();
            if (mPlayer.isPlaying()) {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public AudioPlayerImpl() {
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mTick);
            reportTime();
            reportPlaying(false);
        });
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        mHandler.removeCallbacks(mTick);
        mPlayer.reset();
        mPrepared = false;
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioPlayerImpl", "cannot play " + path, e);
            reportPlaying(false);
            return;
        }
        mPrepared = true;
        resume();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mTick);
            reportPlaying(false);
        }
    }

    @Override
    public void resume() {
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            reportPlaying(true);
            mHandler.post(mTick);
        }
    }

    @Override
    public void stop() {
        mHandler.removeCallbacks(mTick);
        boolean wasPlaying = isPlaying();
        mPlayer.reset();
        mPrepared = false;
        if (wasPlaying) {
            reportPlaying(false);
        }
    }

    @Override
    public void seekTo(int millis) {
        if (mPrepared) {
            mPlayer.seekTo(millis);
            reportTime();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    private void reportTime() {
        if (mListener != null && mPrepared) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    private void reportPlaying(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
