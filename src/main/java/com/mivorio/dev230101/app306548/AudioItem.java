/*
 * Carries an audio item's uri across a Parcel as a single string, and CREATOR rebuilds the item by
 * reading that string back, so writer and reader must keep the same order.
 */
package com.mivorio.dev230101.app306548;

import android.os.Parcel;
import android.os.Parcelable;

/** A piece of audio named in the audio service's broadcasts. */
public final class AudioItem implements Parcelable {
    public final String uri;

    public AudioItem(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel source) {
            return new AudioItem(source.readString());
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
