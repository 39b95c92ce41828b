// Stand-in for the support library's CardView: a FrameLayout whose card colour is its background.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private ColorStateList cardBackgroundColor;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        cardBackgroundColor = color;
        setBackgroundColor(color == null ? 0 : color.getDefaultColor());
    }

    /**
     * Null until set; the library gives the layout's colour.
     */
    public ColorStateList getCardBackgroundColor() {
        return cardBackgroundColor;
    }
}
