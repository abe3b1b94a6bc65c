/*
 * Wraps a server response on top of d_2, treating code 200 as success and reporting the err field
 * as the message. It can also carry an alert whose fields describe a dialog with title,
 * description, two buttons, action and link.
 */
package com.almefen.dating.base;

import com.quararen.renovace2.d_2;

public class BaseBean<T> extends d_2<T> {

    /**
     * Non-null when the response includes an alert; isAlert checks only this field, not the
     * alert's contents.
     */
    private BaseBean<T>.AlertBean alert;
    private String err;

    public BaseBean<T>.AlertBean getAlert() {
        return this.alert;
    }

    /**
     * Returns err in place of the inherited message, so a null err gives a null message.
     */
    @Override
    public String getMessage() {
        return this.err;
    }

    public boolean isAlert() {
        return this.alert != null;
    }

    @Override
    public boolean isSuccess() {
        return getCode() == 200;
    }

    public void setAlert(BaseBean<T>.AlertBean alert) {
        this.alert = alert;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BaseBean.
     */
    public class AlertBean {

        private String action;
        private String cancel;
        private String confirm;
        private String desc;
        private String link;
        private String title;

        public AlertBean() {
        }

        public String getAction() {
            return this.action;
        }

        public String getCancel() {
            return this.cancel;
        }

        public String getConfirm() {
            return this.confirm;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getLink() {
            return this.link;
        }

        public String getTitle() {
            return this.title;
        }

        public void setAction(String str) {
            this.action = str;
        }

        public void setCancel(String str) {
            this.cancel = str;
        }

        public void setConfirm(String str) {
            this.confirm = str;
        }

        public void setDesc(String str) {
            this.desc = str;
        }

        public void setLink(String str) {
            this.link = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        @Override

        public String toString() {
            // Puts each field on its own line; null fields print as null.
            return "\nAlertBean{\naction='" + this.action + "', \ntitle='" + this.title + "', \ndesc='" + this.desc + "', \ncancel='" + this.cancel + "', \nconfirm='" + this.confirm + "', \nlink='" + this.link + "'}";
        }
    }
}
