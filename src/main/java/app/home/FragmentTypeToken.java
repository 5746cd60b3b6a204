package app.home;

import androidx.fragment.app.Fragment;

import o.c.a.f0;

public final class FragmentTypeToken extends f0<Fragment> {
}
