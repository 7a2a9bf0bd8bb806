// Stand-in for the stark basic library's audio row (not served by any registry).
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {
}
