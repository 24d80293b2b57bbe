// Stand-in for the Android data-binding runtime (not served by the registry in a usable version): only the members this app calls.
package android.databinding;

/** The app declares no instance binding adapters, so the component has no getters. */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
