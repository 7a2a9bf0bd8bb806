// Stand-in for the androidx.databinding runtime (not served by any registry here): the component
// type the generated binding classes pass along. The app defines no binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
