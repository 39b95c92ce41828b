/*
 * Builds one photo page of the viewer. newInstance puts the asset path, title, caption and caption
 * visibility into the arguments, and onCreateView reads them back to load the photo with Glide,
 * fill the texts and show or hide the caption panel. setCaptionVisible updates both the stored
 * flag and the live panel, so a view built later starts in the latest state.
 */
package com.mivorio.dev230101.app306548;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** One page of the viewer: a photo from the assets, loaded by Glide, with its title and caption. */
public class PhotoViewerFragment extends Fragment {
    private static final String ASSET_PATH = "asset_path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTION_VISIBLE = "caption_visible";

    private SettingsStore settingsStore;
    private View captionPanel;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean captionVisible, SettingsStore settingsStore) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTION_VISIBLE, captionVisible);
        fragment.setArguments(args);
        // The settings store goes into a field, not the arguments bundle, so only the instance
        // returned here holds it.
        fragment.settingsStore = settingsStore;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_page, container, false);
        Bundle args = getArguments();
        ImageView photo = (ImageView) view.findViewById(R.id.photo);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/" + args.getString(ASSET_PATH)))
                .into(photo);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(CAPTION));
        // Kept for setCaptionVisible, and null until this method has run.
        captionPanel = view.findViewById(R.id.caption_panel);
        captionPanel.setVisibility(args.getBoolean(CAPTION_VISIBLE) ? View.VISIBLE : View.GONE);
        registerForContextMenu(photo);
        return view;
    }

    /** Shows or hides the caption; with animate set, a caption that appears fades in. */
    public void setCaptionVisible(boolean visible, boolean animate) {
        // The flag is stored first so that a view created later matches it, even when there is no
        // view yet or the panel is already in the wanted state.
        getArguments().putBoolean(CAPTION_VISIBLE, visible);
        if (captionPanel == null || (captionPanel.getVisibility() == View.VISIBLE) == visible) {
            return;
        }
        captionPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (animate && visible) {
            Animation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            // The fade is posted on the panel's queue, so AnimationStarter gets it on a later pass
            // of the main thread, after this visibility change.
            captionPanel.post(new AnimationStarter(captionPanel, fade));
        }
    }
}
