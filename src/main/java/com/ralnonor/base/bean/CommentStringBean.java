package com.ralnonor.base.bean;

import java.util.List;

/**
 * The impression tags others gave a user, as plain texts.
 */
public class CommentStringBean {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
