package com.almefen.dating.enumeration;

/**
 * The user's role in the server
 */
public enum EUserRole {

    /**
     * normal
     */
    ROLE_NORMAL(0),

    /**
     * Voice actor
     */
    ROLE_VOICE_ACTOR(1),

    ;

    /**
     * Only role codes 0 and 1 have a constant here.
     */
    private int role;

    private EUserRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
