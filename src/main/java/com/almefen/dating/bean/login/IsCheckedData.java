/*
 * Carries one flag, read only through isChecked.
 */
package com.almefen.dating.bean.login;

/**
 * 一键登录页协议框的选中状态
 */
public class IsCheckedData {
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }
}
