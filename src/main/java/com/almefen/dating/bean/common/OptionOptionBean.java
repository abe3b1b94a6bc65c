/*
 * A choice matches another with the same title and value, so choices can be found in lists and in
 * hashed sets.
 */
package com.almefen.dating.bean.common;

import java.util.Objects;

/**
 * One choice of a setting row's picker; rows compare their choices by title and value.
 */
public class OptionOptionBean {

    private String title;
    private int value;

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also admits subclasses, and two null titles count as equal through
        // Objects.equals.
        if (!(o instanceof OptionOptionBean)) {
            return false;
        }
        OptionOptionBean other = (OptionOptionBean) o;
        return Objects.equals(title, other.title) && value == other.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, value);
    }
}
