package com.mivorio.dev230101.app306548;

/** Told which position of the photo grid was tapped. */
public interface IndexItemClickListener {
    /**
     * Receives the grid position of the tapped photo.
     */
    void onIndexItemClick(int photoPosition);
}
