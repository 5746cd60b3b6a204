package app.vip;

import androidx.fragment.app.Fragment;

import o.c.a.f0;

/**
 * Fragment provider for the first binding; it matches ViewModelFactoryA's receiver bound.
 */
public final class FragmentRef extends f0<Fragment> {
}
