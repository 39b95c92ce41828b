// Stand-in for the data-binding library's generated click listener: a click calls its listener's a(View).
package android.databinding.b.a;

import android.view.View;

public final class a implements View.OnClickListener {
    public interface a_2 {
        void a(View view);
    }

    private final a_2 listener;

    public a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.a(view);
    }
}
