/*
 * Type token naming Fragment as the context type for lifecycle-scoped Kodein bindings.
 */
package app.home;

import androidx.fragment.app.Fragment;

import org.kodein.di.TypeReference;

public final class FragmentTypeToken extends TypeReference<Fragment> {
}
