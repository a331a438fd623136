/*
 * Pairs a game classification id with its display name, both as Strings, set through the
 * constructor or later through the setters. It implements Serializable so it can be passed
 * wherever a serializable value is required.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;

public class GameTagInfo implements Serializable{
    private String game_classify_id;
    private String game_classify_name;

    public String getGame_classify_id() {
        return game_classify_id;
    }

    public void setGame_classify_id(String game_classify_id) {
        this.game_classify_id = game_classify_id;
    }

    public String getGame_classify_name() {
        return game_classify_name;
    }

    public void setGame_classify_name(String game_classify_name) {
        this.game_classify_name = game_classify_name;
    }

    /**
     * This is the only constructor; there is no no-argument form.
     */
    public GameTagInfo(String game_classify_id, String game_classify_name) {
        this.game_classify_id = game_classify_id;
        this.game_classify_name = game_classify_name;
    }
}
