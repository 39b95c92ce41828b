// Stand-in for the data-binding library's ViewStubProxy: when its stub inflates, the inflated
// layout gets its binding, found by the root's "layout/<name>_0" tag as the binding class
// <Name>Binding in the containing binding's package.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private final ViewStub stub;
    private ViewDataBinding mContainingBinding;
    private ViewDataBinding mViewDataBinding;

    public ViewStubProxy(ViewStub viewStub) {
        this.stub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mViewDataBinding = bind(inflated);
                if (mContainingBinding != null) {
                    // Only posts a rebind; the library calls invalidateAll on the containing
                    // binding and runs its bindings at once.
                    mContainingBinding.requestRebind();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    public ViewStub getViewStub() {
        return stub;
    }

    private ViewDataBinding bind(View inflated) {
        // The library binds by the stub's layout resource, not by tag.
        if (!(inflated.getTag() instanceof String) || mContainingBinding == null) {
            return null;
        }
        String tag = (String) inflated.getTag();
        StringBuilder name = new StringBuilder(mContainingBinding.getClass().getPackage().getName()).append('.');
        for (String part : tag.substring("layout/".length(), tag.lastIndexOf('_')).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("Binding").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(mContainingBinding.mBindingComponent, inflated);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No binding for " + tag, ex);
        }
    }
}
