/*
 * The binding component interface that the data binding compiler writes for each app: one getter
 * per class holding instance binding adapters. The app has no instance adapters, so it has no
 * getters; the runtime and the mappers only pass it through.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
