// Stand-in for the stark basic library's audio formats (not served by any registry).
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"), WAV(".wav"), FLAC(".flac"), AAC(".aac");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * The file extension with its dot, e.g. ".mp3".
     */
    public String getSuffix() {
        return suffix;
    }
}
