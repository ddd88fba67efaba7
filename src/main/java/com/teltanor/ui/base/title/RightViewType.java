/*
 * Four title-bar slot kinds, each carrying the lowercase string that getType returns.
 */
package com.teltanor.ui.base.title;

public enum RightViewType {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    TEXT("text");

    String type;

    RightViewType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
