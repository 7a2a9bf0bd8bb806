// Stand-in for the bottom track view library's modes (not served by any registry).
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** OPERATION lets the user drag the sliders; PREVIEW only shows the range. */
    public enum ClipVideoMode {
        OPERATION, PREVIEW
    }

    /** Only clipping (one start/end range) exists here. */
    public enum ClipMode {
        CLIP
    }
}
