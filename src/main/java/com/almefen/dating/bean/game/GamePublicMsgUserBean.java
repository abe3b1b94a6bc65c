/*
 * Holds the name of the user behind a game's public-screen message; the name is filled from the
 * parsed JSON and only read afterwards.
 */
package com.almefen.dating.bean.game;

/**
 * The user of a game's public-screen message item, parsed from the game's json.
 */
public class GamePublicMsgUserBean {
    private String name;

    public String getName() {
        return name;
    }
}
