package app.vip;

import androidx.fragment.app.Fragment;

import org.kodein.di.TypeReference;

/**
 * Fragment provider for the first binding; it matches ViewModelFactoryA's receiver bound.
 */
public final class FragmentRef extends TypeReference<Fragment> {
}
