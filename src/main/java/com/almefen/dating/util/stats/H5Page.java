/*
 * Names the H5 pages tracked in analytics, each with its page path.
 */
package com.almefen.dating.util.stats;

public enum H5Page {

    HOME_DIALOG("page_h5_home_dialog");

    private String path;

    H5Page(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
