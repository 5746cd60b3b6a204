package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the second VipViewModel binding, paired with ActivityVipViewModelFactory.
 */
public final class ActivityVipViewModelContextRef extends TypeReference<AppCompatActivity> {
}
