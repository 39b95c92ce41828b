package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The viewer's pager; pageState holds the state of a page move in progress, cleared once it settles. */
public class PhotoViewPager extends ViewPager {
    Parcelable pageState;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Delegates to setCurrentItem. Without smoothScroll the pager jumps straight to the page.
     */
    public void setCurrentPage(int page, boolean smoothScroll) {
        setCurrentItem(page, smoothScroll);
    }
}
