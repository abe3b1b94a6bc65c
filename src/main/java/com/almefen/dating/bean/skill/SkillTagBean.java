/*
 * Pairs a skill comment tag's name with its count, both read-only once filled.
 */
package com.almefen.dating.bean.skill;

/**
 * A comment tag of a skill with the number of comments that gave it.
 */
public class SkillTagBean {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
