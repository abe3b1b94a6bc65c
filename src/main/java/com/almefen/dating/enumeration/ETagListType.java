package com.almefen.dating.enumeration;

/**
 * Since the server stores these label lists as maps,
 * each enumeration object has its own key.
 */
public enum ETagListType {

    /**
     * Skill label list
     */
    SKILL("skill"),

    /**
     * Self-introduction tag list
     */
    SELF("self"),

    /**
     * Comment tag list
     */
    COMMENT("comment"),

    /**
     * Certification tag list
     * The key is spliced with a parent-level label id
     */
    CERTIFY("certify_"),

    ;

    private String groupName;

    ETagListType(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Only CERTIFY builds a key: id 12 gives certify_12, and a null id gives certify_null. Every
     * other type returns null.
     */
    public String getCertifyGroupName(String parentLabelId) {
        if (equals(CERTIFY)) {
            return this.groupName + parentLabelId;
        }
        return null;
    }

    public String getGroupName() {
        return this.groupName;
    }
}
