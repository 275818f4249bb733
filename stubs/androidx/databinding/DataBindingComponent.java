// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which
// is not served here.
package androidx.databinding;

/**
 * The per-binding component that a binding class receives; this app declares no binding adapters
 * that need one, so it has no members.
 */
public interface DataBindingComponent {
}
