/*
 * Holds one label name, which is set only through the constructor.
 */
package com.teltanor.ui.bean;

/**
 * 底部选择框中一个标签的数据
 */
public class BottomDialgBean {

    private String name;

    public BottomDialgBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
