// Stand-in for the data-binding library's ViewStubProxy: when its stub inflates, the inflated
// layout gets its binding b, found by the root's "layout/<name>_0" tag as the binding class
// <Name>Binding in the containing binding e's package.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private final ViewStub stub;
    public ViewDataBinding e;
    public ViewDataBinding b;

    public ViewStubProxy(ViewStub viewStub) {
        this.stub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                b = bind(inflated);
                if (e != null) {
                    e.requestRebind();
                }
            }
        });
    }

    public ViewStub getViewStub() {
        return stub;
    }

    private ViewDataBinding bind(View inflated) {
        if (!(inflated.getTag() instanceof String) || e == null) {
            return null;
        }
        String tag = (String) inflated.getTag();
        StringBuilder name = new StringBuilder(e.getClass().getPackage().getName()).append('.');
        for (String part : tag.substring("layout/".length(), tag.lastIndexOf('_')).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("Binding").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(e.c, inflated);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No binding for " + tag, ex);
        }
    }
}
