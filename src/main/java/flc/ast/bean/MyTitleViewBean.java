/*
 * Holds the values for a title view as a plain mutable bean. It has three strings and eight int
 * ids, each with a getter and a setter that read or replace the field directly, with no checks.
 * Strings start empty and every int starts at -1, so a value that was never assigned can be told
 * apart from one that was.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyTitleViewBean {

    /**
     * Strings default to "" rather than null. The setters store whatever they are given, though,
     * so a getter returns null if null was set.
     */
    private String tvLeftTitle = "";

    private String tvTitle = "";

    private String tvRightTitle = "";

    /**
     * -1 is the starting value of every int field here, so -1 reads as "not set". The setters
     * accept any int, including -1 to put a field back to that state.
     */
    private int ivBackId = -1;

    private int ivLeftId = -1;

    private int ivTitleId = -1;

    private int ivRightId = -1;

    private int tvLeftTitleColorId = -1;

    private int tvTitleColorID = -1;

    private int tvRightTitleColorID = -1;

    private int titleBackground = -1;

    public int getIvBackId() {
        return ivBackId;
    }

    public int getIvLeftId() {
        return ivLeftId;
    }

    public int getIvRightId() {
        return ivRightId;
    }

    public int getIvTitleId() {
        return ivTitleId;
    }

    public int getTitleBackground() {
        return titleBackground;
    }

    public String getTvLeftTitle() {
        return tvLeftTitle;
    }

    public int getTvLeftTitleColorId() {
        return tvLeftTitleColorId;
    }

    public String getTvRightTitle() {
        return tvRightTitle;
    }

    public int getTvRightTitleColorID() {
        return tvRightTitleColorID;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public int getTvTitleColorID() {
        return tvTitleColorID;
    }

    public void setIvBackId(int ivBackId) {
        this.ivBackId = ivBackId;
    }

    public void setIvLeftId(int ivLeftId) {
        this.ivLeftId = ivLeftId;
    }

    public void setIvRightId(int ivRightId) {
        this.ivRightId = ivRightId;
    }

    public void setIvTitleId(int ivTitleId) {
        this.ivTitleId = ivTitleId;
    }

    public void setTitleBackground(int titleBackground) {
        this.titleBackground = titleBackground;
    }

    public void setTvLeftTitle(String tvLeftTitle) {
        this.tvLeftTitle = tvLeftTitle;
    }

    public void setTvLeftTitleColorId(int tvLeftTitleColorId) {
        this.tvLeftTitleColorId = tvLeftTitleColorId;
    }

    public void setTvRightTitle(String tvRightTitle) {
        this.tvRightTitle = tvRightTitle;
    }

    public void setTvRightTitleColorID(int tvRightTitleColorID) {
        this.tvRightTitleColorID = tvRightTitleColorID;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setTvTitleColorID(int tvTitleColorID) {
        this.tvTitleColorID = tvTitleColorID;
    }

}
