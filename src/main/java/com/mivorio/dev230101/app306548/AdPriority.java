package com.mivorio.dev230101.app306548;

/** Ranks ad providers; NONE is the lowest rank. */
public final class AdPriority {
    public static final int NONE = 0;
}
