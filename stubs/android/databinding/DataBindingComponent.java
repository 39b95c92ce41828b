// Stand-in for the data-binding library's DataBindingComponent: the bindings take it and pass it on.
package android.databinding;

public interface DataBindingComponent {
}
