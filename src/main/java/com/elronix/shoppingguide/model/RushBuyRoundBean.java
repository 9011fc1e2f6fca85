/*
 * Read-only and filled by Gson, so the fields must keep the JSON key names that Gson matches by
 * field name.
 */
package com.elronix.shoppingguide.model;

import java.io.Serializable;

/** One flash-sale round of the day: round is what its goods request sends, round_show its label. */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
