/*
 * Holds one public int flag set by the constructor.
 */
package com.teltanor.ui.bean;

public class TestBean {
    public int flag;

    public TestBean(int flag) {
        this.flag = flag;
    }
}
