package com.mivorio.dev230101.app306548;

/** The audio service's player, as its broadcasts name it. */
public final class AudioPlayer {
    public enum PlaybackState {
        /**
         * The tests' audio broadcasts carry these exact names as their state text.
         */
        Playing, Paused
    }
}
