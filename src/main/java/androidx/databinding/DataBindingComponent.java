package androidx.databinding;

/**
 * The component handed to the bindings, written by hand where data binding's compiler would
 * generate it. The app's layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
