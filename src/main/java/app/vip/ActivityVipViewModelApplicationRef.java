package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in ActivityVipViewModelFactory before VipViewModelFactory is built.
 */
public final class ActivityVipViewModelApplicationRef extends TypeReference<Application> {
}
