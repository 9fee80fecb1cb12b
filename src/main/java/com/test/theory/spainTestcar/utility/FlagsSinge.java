package com.test.theory.spainTestcar.utility;

// one row of table FLAGS: a sign's drawable name and its description
public class FlagsSinge {
    private String cardId, description;

    public FlagsSinge(String cardId, String description) {
        this.cardId = cardId;
        this.description = description;
    }

    public String getCardId() {
        return cardId;
    }

    public String getDescription() {
        return description;
    }
}
