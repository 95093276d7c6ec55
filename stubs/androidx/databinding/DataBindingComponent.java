// Stand-in for the androidx data-binding runtime (not served by any registry): the component that the app's
// annotation processor would generate; the app has no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
