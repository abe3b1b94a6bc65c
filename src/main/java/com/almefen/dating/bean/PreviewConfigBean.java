/*
 * Holds a single configuration flag, grey_mode, which is false unless setGrey_mode sets it;
 * toString prints it under the label gray_mode.
 */
package com.almefen.dating.bean;

/**
 * 类描述：配置Bean
 */
public class PreviewConfigBean {
    private boolean grey_mode;

    public boolean isGrey_mode() {
        return grey_mode;
    }

    public void setGrey_mode(boolean grey_mode) {
        this.grey_mode = grey_mode;
    }

    @Override
    public String toString() {
        return "\nPreviewConfigBean{" +
                "\ngray_mode=" + grey_mode +
                '}';
    }
}
