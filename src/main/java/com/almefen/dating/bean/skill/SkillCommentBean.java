/*
 * Pairs a list of comment items with a list of tag beans for one skill, storing both lists by
 * reference without copying or null checks.
 */
package com.almefen.dating.bean.skill;

import java.util.List;

public class SkillCommentBean {

    private List<SkillCommentItemBean> comments;
    private List<SkillTagBean> tags;

    public List<SkillCommentItemBean> getComments() {
        return comments;
    }

    public List<SkillTagBean> getTags() {
        return tags;
    }

    public void setComments(List<SkillCommentItemBean> comments) {
        this.comments = comments;
    }

    public void setTags(List<SkillTagBean> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Prints the two lists through their own toString, so each element shows up in
        // SkillTagBean and SkillCommentItemBean form.
        return "SkillCommentBean{"
                + "tags=" + tags + ", comments=" + comments
                + '}';
    }

}
