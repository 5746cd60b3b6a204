package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in FragmentVipViewModelFactory before VipViewModelFactory is built.
 */
public final class FragmentVipViewModelApplicationRef extends TypeReference<Application> {
}
