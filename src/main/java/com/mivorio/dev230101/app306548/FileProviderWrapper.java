package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Names a file of the app's files directory by a content Uri of the given provider authority. */
public final class FileProviderWrapper {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath("files").appendPath(file.getName()).build();
    }
}
