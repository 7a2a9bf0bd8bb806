// Stand-in for the stark basic library's audio player interface (not served by any registry).
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    interface IListener {
        /**
         * Both in milliseconds.
         */
        void onUpdatePlayTime(int current, int duration);

        void onPlayChange(boolean isPlaying);
    }

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    void seekTo(int millis);

    boolean isPlaying();
}
