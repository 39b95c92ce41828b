// Stand-in for the support library's RecyclerView: the framework's own RecyclerView under the
// support name; its member types (Adapter, ViewHolder, LayoutManager, ItemDecoration) come with it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
