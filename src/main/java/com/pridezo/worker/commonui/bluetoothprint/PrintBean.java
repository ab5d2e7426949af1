package com.pridezo.worker.commonui.bluetoothprint;

/**
 * One line of a printed receipt: its text, centred or not, in double size or not; a mark line
 * repeats its text across the paper's width, as a rule.
 */
public class PrintBean {
    /**
     * Printed as is; null prints an empty line.
     */
    private String content;
    private boolean center;
    /**
     * Double width and height, so a line holds 16 characters, not 32.
     */
    private boolean big;
    /**
     * With mark, content is a pattern repeated to 32 characters.
     */
    private boolean mark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
