package app.vip;

import androidx.fragment.app.Fragment;

import org.kodein.di.TypeReference;

/**
 * Fragment provider for the first binding; it matches FragmentVipViewModelFactory's receiver bound.
 */
public final class FragmentRef extends TypeReference<Fragment> {
}
