// Stands in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the
// interface a real build generates with getters for instance binding adapters. The project's binding
// adapters are all static, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
