/*
 * Pairs one SelectMediaEntity with a header flag, both fixed at construction, so header rows and
 * item rows share one type.
 */
package model;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * One row of the picker grid: a day header (isHead) or a media item, both carrying the media.
 */
public class MediaItemBean {
    public final SelectMediaEntity media;
    public final boolean isHead;

    public MediaItemBean(SelectMediaEntity media, boolean isHead) {
        this.media = media;
        this.isHead = isHead;
    }
}
