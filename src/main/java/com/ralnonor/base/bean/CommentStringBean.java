/*
 * getTags returns the stored list itself, or null when none was set.
 */
package com.ralnonor.base.bean;

import java.util.List;

/**
 * The impression tags others left on a user.
 */
public class CommentStringBean {

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
