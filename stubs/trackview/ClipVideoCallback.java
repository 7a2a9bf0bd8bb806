// Stand-in for the bottom track view library's clip callback (not served by any registry): the
// slider events of BottomTrackView, each with the current time, the chosen range in milliseconds
// and the slider's x positions.
package trackview;

public interface ClipVideoCallback {
    void clipLeftSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void clipRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void cropFirstRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void cropFirstLeftSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void cropSecondRightSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void cropSecondLeftSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void splitFirstSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);

    void splitSecondSliderChange(long currentTime, long displayTimeStart, long displayTimeEnd, long cursorX, long textThumbX);
}
