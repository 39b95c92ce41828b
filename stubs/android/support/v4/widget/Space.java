// Stand-in for the support library's Space: a plain framework View under the support name.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Space extends View {
    public Space(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
