package com.mivorio.dev230101.app306548;

/** The list entry that a card stands for, handed to the card's click listener. */
public final class ItemEntry {
    public final int position;

    public ItemEntry(int position) {
        // Fixed at creation, so a moved entry needs a new ItemEntry.
        this.position = position;
    }
}
