/*
 * Holds a static map from tool tags to edit fragment classes, filled once when the class loads; a
 * lookup by an unmapped tag returns null.
 */
package registry;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.audioEdit.AudioCroppingFragment;
import flc.ast.fragment.audioEdit.AudioSplicingFragment;
import flc.ast.fragment.videoEdit.VideoCroppingFragment;
import flc.ast.fragment.videoEdit.VideoInvertedFragment;
import flc.ast.fragment.videoEdit.VideoSpeedFragment;
import flc.ast.fragment.videoEdit.VideoSplicingFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Edit fragments by the tags of the tools in fragment_tools.xml. Audio conversion has no tag.
 * Audio extraction shows the cropping track in preview mode.
 */
public class FragmentRegistry {
    /**
     * Public and mutable: any caller can add or replace entries after the static block runs.
     */
    public static final Map<String, Class<? extends Fragment>> fragmentClasses = new HashMap<>();

    static {
        fragmentClasses.put("audio_clipping", AudioCroppingFragment.class);
        fragmentClasses.put("audio_stitching", AudioSplicingFragment.class);
        fragmentClasses.put("video_upside_down", VideoInvertedFragment.class);
        fragmentClasses.put("video_speed", VideoSpeedFragment.class);
        fragmentClasses.put("video_cropping", VideoCroppingFragment.class);
        // Shares the video cropping class, so looking up either tag gives the same fragment type.
        fragmentClasses.put("audio_extraction", VideoCroppingFragment.class);
        fragmentClasses.put("video_stitching", VideoSplicingFragment.class);
    }
}
